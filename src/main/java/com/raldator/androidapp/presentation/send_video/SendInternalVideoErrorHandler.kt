/*
 * Handles a failed internal video send by ending loading, re-enabling the form and emitting the
 * exception message, or an empty string when it has none.
 */
package com.raldator.androidapp.presentation.send_video

class SendInternalVideoErrorHandler(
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
