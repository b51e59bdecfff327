package clicks

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment

/**
 * A device contact chosen in the contact browser (kind 1, the customers list): the add-customer dialog opens with
 * the contact's name, email and phone number.
 */
class FragmentResultHandler(private val kind: Int, private val fragment: CustomersFragment) : (ContactBrowserResult) -> Unit {
    override fun invoke(result: ContactBrowserResult) {
        when (kind) {
            1 -> fragment.viewModel.onEvent(
                CustomerListAction.OpenAddCustomerDialog(result.contactName, result.contactEmail, result.contactPhoneNumber),
            )
        }
    }
}
