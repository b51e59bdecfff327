package app.messages.callbacks

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

/**
 * The send-message use case's result callback (ResultCallbacks.onProgress): the message was sent.
 */
class SendMessageCompletion(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(result: Unit, cached: Boolean) {
        // The sent text leaves the input, and the list is reloaded so the new message shows.
        viewModel.uiStateFlow.update { it.copy(isSendMessageLoading = false, message = "") }
        viewModel.reloadMessages()
    }
}
