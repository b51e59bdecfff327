/*
 * Forwards a video's name and URL to the fragment's view model as a DownloadVideo event each time
 * it is invoked.
 */
package app.videos.viewmodel

import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.VideosListEvent

class VideoShareHandler(
    private val fragment: VideosFragment,
) : (String, String) -> Unit {
    override fun invoke(videoName: String, videoUrl: String) {
        fragment.viewModel.onEvent(VideosListEvent.DownloadVideo(videoName, videoUrl))
    }
}
