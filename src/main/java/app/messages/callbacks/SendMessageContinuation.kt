package app.messages.callbacks

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

/**
 * The send-message use case's start callback (ResultCallbacks.onValue): marks a send in progress.
 */
class SendMessageContinuation(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(value: Unit?) {
        // SendMessageCompletion or SendMessageErrorHandler lowers the flag again.
        viewModel.uiStateFlow.update { it.copy(isSendMessageLoading = true) }
    }
}
