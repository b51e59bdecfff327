/*
 * Ends a local video send by clearing the loading flag and emitting a success event with true,
 * unlike the internal and update paths.
 */
package com.raldator.androidapp.presentation.send_video

class SendLocalVideoCompletion(
    private val viewModel: SendVideoViewModel
)  {
    suspend operator fun invoke(result: Unit, flag: Boolean) {
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(
            isLoading = false
        )
        viewModel.effectChannel.send(SendVideoEvent.SendVideoSuccess(true))
    }


}
