package app.editcustomer

import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerViewModel
import kotlinx.coroutines.flow.update

/**
 * The edit-customer save's start callback (ResultCallbacks.onValue, OptionOrEditCustomerHandler):
 * the form shows loading until SaveCustomerErrorCoroutine or SaveCustomerSuccessCoroutine clears it.
 */
class SaveCustomerContinuation(
    private val viewModel: EditCustomerViewModel
) {
    suspend operator fun invoke(value: Unit?) {
        viewModel.mutableState.update { it.copy(isLoading = true) }
    }
}
