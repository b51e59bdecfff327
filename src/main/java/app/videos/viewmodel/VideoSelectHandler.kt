/*
 * Opens the social media selection dialog for a video by sending an OpenSelectSocialMediaDialog
 * event with its id to the fragment's view model.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

class VideoSelectHandler(
    private val fragment: VideosFragment,
) : (String) -> Unit {
    override fun invoke(videoId: String) {
        fragment.viewModel.onEvent(VideosListEvent.OpenSelectSocialMediaDialog(videoId))
    }
}
