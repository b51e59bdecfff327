/*
 * Acts as the failure callback for an image-list load. It first clears the loading flag in the
 * view model's state, then sends a ShowError effect with the exception message through the view
 * model's effect channel.
 */
package com.raldator.androidapp.presentation.browsers.image

import app.model.LocalImage
import kotlinx.coroutines.flow.update

class GetImagesListErrorContinuation(private val viewModel: ImageBrowserViewModel) :
    suspend (Exception, List<LocalImage>, Boolean) -> Unit {

    override suspend fun invoke(exception: Exception, images: List<LocalImage>, allImagesLoadedComplete: Boolean) {
        viewModel.localImageBrowserState.update {
            it.copy(
                isLoading = false,
            )
        }
        viewModel.effectChannel.send(
            ImageBrowserEffect.ShowError(exception.message ?: "")
        )
    }
}
