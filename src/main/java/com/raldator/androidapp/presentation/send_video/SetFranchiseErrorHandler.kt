/*
 * Handles a failed franchise change by ending loading, re-enabling the form and emitting the error
 * message; the form state is changed through update rather than a direct read-then-write
 * assignment.
 */
package com.raldator.androidapp.presentation.send_video

import app.model.Franchise
import kotlinx.coroutines.flow.update

class SetFranchiseErrorHandler(
    private val viewModel: SendVideoViewModel
) {
    suspend operator fun invoke(error: Exception, franchise: Franchise?, flag: Boolean) {
        viewModel.formStateFlow.update { state ->
            state.copy(
                isLoading = false,
                isFormEnabled = true
            )
        }
        viewModel.effectChannel.send(SendVideoEvent.ShowErrorMessage(error.message.orEmpty()))
    }
}
