/*
 * Start callback for video duplication: it switches the view model's state to loading through an
 * atomic update, leaving the other flags unchanged.
 */
package app.video.duplicate

import app.model.Video
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoViewModel
import kotlinx.coroutines.flow.update

class DuplicateVideoStartLoading(
    private val viewModel: DuplicateVideoViewModel
) : suspend (Video?) -> Unit {
    override suspend operator fun invoke(video: Video?) {
        viewModel._state.update { state ->
            state.copy(isLoading = true)
        }
    }
}
