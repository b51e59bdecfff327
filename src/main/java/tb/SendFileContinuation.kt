package tb

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

class SendFileContinuation(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(value: Unit) {
        // Marks a send in progress, with no other state field touched.
        viewModel.uiState.update { it.copy(isSendMessageLoading = true) }
    }
}
