/*
 * Callback that clickCount turns into one of two behaviours: with 0 it sets the send callbacks on
 * an MpiLineViewModel; with any other value it opens the add-customer dialog prefilled from a
 * picked contact.
 */
package app.ui.clicks

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineViewModel
import com.raldator.androidapp.presentation.repair_orders.mpi_line.SendMpiLineDoneCoroutine
import com.raldator.androidapp.presentation.repair_orders.mpi_line.SendMpiLineErrorCoroutine
import app.usecase.ResultCallbacks

class UseCaseConfigurator(
    val clickCount: Int,
    val contactId: Any
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (clickCount) {
            0 -> {
                val configure = param as ResultCallbacks<Unit>
                val loading = contactId as MpiLineViewModel
                configure.onValue = { _ ->
                    // Atomically switch to loading and lock the form
                    var current: MpiLineState
                    do {
                        current = loading.mutableState.value
                    } while (!loading.mutableState.compareAndSet(current, current.copy(
                        isLoading = true,
                        isFormEnabled = false,
                        isSendButtonEnabled = false)))
                }
                // Error and progress handlers are separate objects bound to the same view model.
                configure.onError = SendMpiLineErrorCoroutine(loading)
                configure.onProgress = SendMpiLineDoneCoroutine(loading)
            }
            else -> {
                // contactId is expected to be a CustomersFragment here; anything else throws
                // ClassCastException.
                val result = param as ContactBrowserResult
                val customer = contactId as CustomersFragment
                // Forwards the picked contact's name, email and phone so the dialog opens
                // prefilled.
                customer.viewModel.onEvent(
                    CustomerListAction.OpenAddCustomerDialog(
                        result.contactName,
                        result.contactEmail,
                        result.contactPhoneNumber)
                )
            }
        }
    }
}
