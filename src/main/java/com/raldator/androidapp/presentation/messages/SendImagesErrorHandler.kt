/*
 * Handles a failed image send with the same (Exception, Unit?, Boolean) handler shape as the other
 * send handlers. It clears isSendMessageLoading before queuing a ShowError effect on eventChannel.
 */
package com.raldator.androidapp.presentation.messages

import com.raldator.androidapp.domain.exceptions.UnprocessableEntityException
import kotlinx.coroutines.flow.update

internal class SendImagesErrorHandler(private val viewModel: MessagesViewModel) : suspend (Exception, Unit?, Boolean) -> Unit {

    override suspend operator fun invoke(error: Exception, result: Unit?, isFetching: Boolean) {
        viewModel.uiStateFlow.update {
            it.copy(isSendMessageLoading = false)
        }
        // Either branch sends the exception's message, falling back to loadingText when the
        // message is null.
        when (error) {
            is UnprocessableEntityException -> {
                viewModel.eventChannel.send(
                    MessagesEffect.ShowError(
                        error.message ?: viewModel.loadingText
                    )
                )
            }

            else -> viewModel.eventChannel.send(
                MessagesEffect.ShowError(
                    error.message ?: viewModel.loadingText
                )
            )
        }
    }
}
