package com.raldator.androidapp.presentation.messages

import kotlinx.coroutines.flow.update

/**
 * The send-message use case's failure callback (ResultCallbacks.onError).
 */
class SendMessageErrorHandler(private val viewModel: MessagesViewModel) {

    suspend operator fun invoke(error: Exception, result: Unit?, isFetching: Boolean) {
        // Cleared before send, which can suspend on a full channel, so the spinner stops first.
        viewModel.uiStateFlow.update {
            it.copy(isSendMessageLoading = false)
        }
        // The typed message stays in the input, so it can be sent again.
        viewModel.eventChannel.send(MessagesEffect.ShowError(error.message ?: viewModel.loadingText))
    }
}
