/*
 * Sends a ShowError effect for a failed franchise change, using the view model's loadingText when
 * the exception has no message.
 */
package com.raldator.androidapp.presentation.messages

import app.model.Franchise

class ChangeFranchiseErrorHandler(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(error: Exception, franchise: Franchise?, isLoaded: Boolean) {
        viewModel.eventChannel.send(
            MessagesEffect.ShowError(error.message ?: viewModel.loadingText)
        )
    }
}
