/*
 * Rebuilds the dialog's navigation arguments from a Bundle. Each of the four keys is checked in
 * order, and the first missing key or null string stops the build with IllegalArgumentException.
 */
package app.editcustomer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 이 클래스는 EditCustomerDialog 의 내비게이션 인자를 담습니다.
 */
data class EditCustomerDialogArgs(
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String
) : NavArgs {
    companion object {
        /**
         * Bundle 객체에서 EditCustomerDialogArgs 객체를 생성합니다.
         * @param bundle Bundle 객체
         * @return EditCustomerDialogArgs 객체
         * @throws IllegalArgumentException Bundle 객체에 필요한 인자가 누락되었거나 잘못된 경우 발생합니다.
         */
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCustomerDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EditCustomerDialogArgs::class.java.classLoader
            // getLong returns 0 for an absent key, so presence has to be checked first or a
            // missing id would silently become 0.
            if (!bundle.containsKey("customerId")) {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val customerId = bundle.getLong("customerId")
            if (!bundle.containsKey("customerName")) {
                throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
            }
            // A key can be present but mapped to null. For example, putString("customerName",
            // null) passes the containsKey check but fails here with the non-null message.
            val customerName = bundle.getString("customerName")
                ?: throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("customerEmail")) {
                throw IllegalArgumentException("Required argument \"customerEmail\" is missing and does not have an android:defaultValue")
            }
            val customerEmail = bundle.getString("customerEmail")
                ?: throw IllegalArgumentException("Argument \"customerEmail\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("customerPhone")) {
                throw IllegalArgumentException("Required argument \"customerPhone\" is missing and does not have an android:defaultValue")
            }
            val customerPhone = bundle.getString("customerPhone")
                ?: throw IllegalArgumentException("Argument \"customerPhone\" is marked as non-null but was passed a null value.")
            return EditCustomerDialogArgs(
                customerId = customerId,
                customerName = customerName,
                customerEmail = customerEmail,
                customerPhone = customerPhone
            )
        }
    }
}
