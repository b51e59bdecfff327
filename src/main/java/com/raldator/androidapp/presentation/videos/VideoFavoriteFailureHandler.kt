/*
 * On a failure, this removes the video's id from the pending favorites and then shows the error
 * message. Removing it first frees the id even while send waits for a collector.
 */
package com.raldator.androidapp.presentation.videos

internal class VideoFavoriteFailureHandler(
    private val viewModel: VideosViewModel,
    private val videoId: String,
) : suspend (Exception, Unit?, Boolean) -> Unit {
    override suspend fun invoke(cause: Exception, attempt: Unit?, isFinal: Boolean) {
        viewModel.pendingFavoriteIds.remove(videoId)
        viewModel._events.send(VideosUiEffect.ShowError(cause.message ?: ""))
    }
}
