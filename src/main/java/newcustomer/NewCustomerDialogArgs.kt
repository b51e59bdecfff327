/*
 * Converts the add-customer form's three starting values to and from a Bundle. toBundle and
 * fromBundle must use the same three key strings, because nothing else ties them together.
 */
package newcustomer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe-Args arguments of the add-customer dialog (R.id.action_customers_to_newCustomer): the form's starting
 * values, empty when not given.
 */
data class NewCustomerDialogArgs(
    val customerName: String = "",
    val customerEmail: String = "",
    val customerPhoneNumber: String = "",
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("customerName", customerName)
        putString("customerEmail", customerEmail)
        putString("customerPhoneNumber", customerPhoneNumber)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewCustomerDialogArgs {
            bundle.classLoader = NewCustomerDialogArgs::class.java.classLoader
            // A missing key and a null value both come back as an empty string. So fromBundle of
            // an empty Bundle equals NewCustomerDialogArgs().
            return NewCustomerDialogArgs(
                customerName = bundle.getString("customerName") ?: "",
                customerEmail = bundle.getString("customerEmail") ?: "",
                customerPhoneNumber = bundle.getString("customerPhoneNumber") ?: "",
            )
        }
    }
}
