package tb

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

class SendAutoBioReportContinuation(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(value: Unit) {
        // Raises the send-loading flag. SendAutoBioReportErrorHandler lowers it on failure.
        viewModel.uiState.update { it.copy(isSendMessageLoading = true) }
    }
}
