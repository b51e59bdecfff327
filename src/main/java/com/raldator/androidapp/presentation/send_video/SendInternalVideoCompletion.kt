/*
 * Ends an internal video send by clearing the loading flag and emitting a success event with
 * false; the flag argument is unused.
 */
package com.raldator.androidapp.presentation.send_video

class SendInternalVideoCompletion(
    private val viewModel: SendVideoViewModel
) {
    suspend operator fun invoke(result: Unit, flag: Boolean) {
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(
            isLoading = false
        )
        viewModel.effectChannel.send(SendVideoEvent.SendVideoSuccess(false))
    }
}
