/*
 * Handles a failed local video send by ending loading, re-enabling the form and emitting the
 * exception message, or an empty one if missing.
 */
package com.raldator.androidapp.presentation.send_video

class SendLocalVideoErrorHandler(
    private val viewModel: SendVideoViewModel
) {
    suspend operator fun invoke(error: Exception, result: Unit?, flag: Boolean) {
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(
            isLoading = false,
            isFormEnabled = true
        )
        viewModel.effectChannel.send(SendVideoEvent.ShowErrorMessage(error.message.orEmpty()))
    }
}
