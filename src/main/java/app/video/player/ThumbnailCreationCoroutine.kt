package app.video.player

import com.raldator.androidapp.presentation.video_player.VideoPlayerViewModel
import kotlinx.coroutines.flow.update

class ThumbnailCreationCoroutine(
    viewModel: VideoPlayerViewModel
) {
    val viewModel = viewModel

    // The passed value is ignored; only the thumbnail loading flag is raised.
    suspend fun invoke(value: String) {
        // update reapplies the copy if another writer changes the state in the meantime.
        viewModel.state.update { state ->
            state.copy(isCreatingThumbnail = true)
        }
    }
}
