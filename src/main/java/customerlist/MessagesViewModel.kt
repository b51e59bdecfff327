/*
 * Sends a tap on a customers list row to the fragment's view model as a NavigateToMessages action
 * that carries the row's customer id.
 */
package customerlist

import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment
import customers.CustomerListener
import customers.CustomerViewEntity

/** The customers list's rows lead to the customer's messages. */
class MessagesViewModel(private val fragment: CustomersFragment) : CustomerListener {
    override fun onCustomerClick(customer: CustomerViewEntity) {
        fragment.viewModel.onEvent(CustomerListAction.NavigateToMessages(customer.id))
    }
}
