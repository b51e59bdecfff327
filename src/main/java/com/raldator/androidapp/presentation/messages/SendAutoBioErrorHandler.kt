/*
 * Handles a failed auto-bio send: it turns off the send-message loading flag and queues a
 * ShowError effect with the exception's message, or loadingText if there is none.
 */
package com.raldator.androidapp.presentation.messages

import kotlinx.coroutines.flow.update

internal class SendAutoBioErrorHandler(private val viewModel: MessagesViewModel) : suspend (Exception, Unit?, Boolean) -> Unit {

    override suspend operator fun invoke(error: Exception, result: Unit?, isFetching: Boolean) {
        viewModel.uiStateFlow.update {
            it.copy(isSendMessageLoading = false)
        }
        viewModel.eventChannel.send(MessagesEffect.ShowError(error.message ?: viewModel.loadingText))
    }
}
