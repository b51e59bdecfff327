/*
 * Holds the three customer details passed to the deep link recording screen and rebuilds them from
 * a Bundle. Each key is read on its own. A missing key becomes an empty string, while a key that
 * is present but holds null throws IllegalArgumentException.
 */
package app.presentation.record

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecordDeepLinkFragmentArgs(
    val customerName: String = "",
    val customerPhone: String = "",
    val customerEmail: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordDeepLinkFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = RecordDeepLinkFragmentArgs::class.java.classLoader
            // For example, a bundle holding only customerPhone gives that phone, with an empty
            // name and an empty email.
            val _customerName: String = if (bundle.containsKey("customerName")) {
                val customerName: String? = bundle.getString("customerName")
                if (customerName == null) {
                    throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.")
                } else {
                    customerName
                }
            } else {
                ""
            }
            val _customerPhone: String = if (bundle.containsKey("customerPhone")) {
                val customerPhone: String? = bundle.getString("customerPhone")
                if (customerPhone == null) {
                    throw IllegalArgumentException("Argument \"customerPhone\" is marked as non-null but was passed a null value.")
                } else {
                    customerPhone
                }
            } else {
                ""
            }
            val _customerEmail: String = if (bundle.containsKey("customerEmail")) {
                val customerEmail: String? = bundle.getString("customerEmail")
                if (customerEmail == null) {
                    throw IllegalArgumentException("Argument \"customerEmail\" is marked as non-null but was passed a null value.")
                } else {
                    customerEmail
                }
            } else {
                ""
            }
            // Values are passed positionally in declared order: name, phone, email.
            return RecordDeepLinkFragmentArgs(_customerName, _customerPhone, _customerEmail)
        }
    }
}
