/*
 * Reacts to the new-customer dialog's result: a cancel does nothing, while a success scrolls the
 * fragment's customer list back to the first position.
 */
package customers

import com.raldator.androidapp.presentation.customers.CustomersFragment
import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerResult

class NewCustomerResultHandler(
    private val fragment: CustomersFragment
) : (NewCustomerResult) -> Unit {

    override fun invoke(result: NewCustomerResult) {
        when (result) {
            NewCustomerResult.Cancel -> Unit
            NewCustomerResult.Success -> with(fragment) {
                binding.customersRecycler.scrollToPosition(0)
            }
        }
    }
}
