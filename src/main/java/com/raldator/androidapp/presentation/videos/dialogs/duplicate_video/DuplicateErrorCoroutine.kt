package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

import app.model.Video
import app.video.duplicate.DuplicateVideoState
import kotlinx.coroutines.flow.update

/**
 * Duplicating the video failed: loading stops, the duplicated flag stays as it was, and the error
 * is shown ("" when the exception has no message).
 */
class DuplicateErrorCoroutine(
    private val viewModel: DuplicateVideoViewModel
) : suspend (Exception, Video?, Boolean) -> Unit {
    override suspend operator fun invoke(error: Exception, video: Video?, isCached: Boolean) {
        // Cleared before send, which suspends until the dialog collects the effect.
        viewModel._state.update {
            DuplicateVideoState(
                isLoading = false,
                isVideoDuplicated = it.isVideoDuplicated
            )
        }
        viewModel.eventChannel.send(DuplicateVideoEffect.ShowError(error.message.orEmpty()))
    }
}
