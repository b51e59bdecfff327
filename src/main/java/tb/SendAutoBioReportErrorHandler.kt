/*
 * Callable error step that sets isSendMessageLoading to false in the view model's UI state. It
 * ignores both the error body and the validation flag it receives.
 */
package tb

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

class SendAutoBioReportErrorHandler(
    private val viewModel: MessagesViewModel
) : suspend (Unit, Boolean) -> Unit {
    override suspend operator fun invoke(errorBody: Unit, isValidationException: Boolean) {
        viewModel.uiStateFlow.update { it.copy(isSendMessageLoading = false) }
    }
}
