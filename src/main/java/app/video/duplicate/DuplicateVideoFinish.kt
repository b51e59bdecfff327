/*
 * Completion callback for video duplication: it stores the copy's id as pending on the view model,
 * then ends loading and marks the state as duplicated.
 */
package app.video.duplicate

import app.model.Video
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoViewModel
import kotlinx.coroutines.flow.update

class DuplicateVideoFinish(
    private val viewModel: DuplicateVideoViewModel
) : suspend (Video, Boolean) -> Unit {
    override suspend operator fun invoke(duplicatedVideo: Video, isCached: Boolean) {
        viewModel.pendingVideoId = duplicatedVideo.id
        viewModel._state.update { state ->
            state.copy(isLoading = false, isVideoDuplicated = true )
        }
    }
}
