package dialogs

import com.raldator.androidapp.presentation.common.dialog.confirmation.ConfirmationDialogResult
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment

/**
 * The answer to the customers list's remove confirmation (kind 1; extra is the row's position): on accept the
 * customer of that row is unassigned from the user; the swiped row comes back either way.
 */
class ConfirmationDialogResultHandler(
    private val fragment: CustomersFragment,
    private val kind: Int,
) : (ConfirmationDialogResult) -> Unit {
    override fun invoke(result: ConfirmationDialogResult) {
        when (kind) {
            1 -> {
                val extra = when (result) {
                    is ConfirmationDialogResult.Accept -> result.extra
                    is ConfirmationDialogResult.Cancel -> result.extra
                }
                val position = extra.toIntOrNull() ?: return
                if (result is ConfirmationDialogResult.Accept) {
                    val customer = fragment.customersAdapter.peek(position) ?: return
                    fragment.viewModel.onEvent(CustomerListAction.UnAssign(customer.id))
                }
                fragment.customersAdapter.notifyItemChanged(position)
            }
        }
    }
}
