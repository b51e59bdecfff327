/*
 * Callable step that ignores its argument, including null, and sets isSendMessageLoading to true
 * in the view model's UI state.
 */
package tb

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

class SendAutoBioReportContinuation(
    private val viewModel: MessagesViewModel
) : suspend (Unit?) -> Unit {
    override suspend operator fun invoke(value: Unit?) {
        viewModel.uiStateFlow.update { it.copy(isSendMessageLoading = true) }
    }
}
