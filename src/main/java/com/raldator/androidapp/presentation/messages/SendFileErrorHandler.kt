/*
 * Handles a failed file send and fits the (Exception, Unit?, Boolean) handler shape, so it can be
 * passed as a function value. It clears isSendMessageLoading first, then queues a ShowError effect
 * on eventChannel.
 */
package com.raldator.androidapp.presentation.messages

import com.raldator.androidapp.domain.exceptions.UnprocessableEntityException
import kotlinx.coroutines.flow.update

internal class SendFileErrorHandler(private val viewModel: MessagesViewModel) : suspend (Exception, Unit?, Boolean) -> Unit {

    override suspend operator fun invoke(
        error: Exception,
        result: Unit?,
        isFetching: Boolean,
    ) {
        viewModel.uiStateFlow.update {
            it.copy(isSendMessageLoading = false)
        }
        // UnprocessableEntityException and every other exception produce a ShowError with the
        // exception's message, or loadingText when that message is null.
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
