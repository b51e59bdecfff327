/*
 * Routes a media result to one of three screens based on the kind code. Kind 0 takes a video
 * player result and, only for a selected preview, updates the send-video thumbnail path. Kind 1
 * takes a list position and toggles that image's selection in the image browser. Any other kind
 * takes a video browser result and asks the messages screen to open send-video with that video's
 * path and thumbnail URL.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserEvent
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoAction
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult

internal class MediaResultHandler(
    private val toolbar: BaseFragmentToolbar,
    private val kind: Int,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // The toolbar fragment and the argument type must both match the kind; otherwise a cast
        // below throws.
        when (kind) {
            0 -> {
                val videoPlayerResult = p1 as VideoPlayerResult
                val sendVideoFragment = (toolbar) as SendVideoFragment
                // Any player result other than SelectedPreview is ignored.
                when (videoPlayerResult) {
                    is VideoPlayerResult.SelectedPreview -> {
                        (sendVideoFragment.viewModel)
                            .onEvent(
                                SendVideoAction.UpdateThumbPath(
                                    videoPlayerResult.thumbPath,
                                )
                            )
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // p1 must be a boxed Int position; a null or non-Int value makes the cast throw.
                val position = p1 as Int
                val imageBrowserFragment = (toolbar) as ImageBrowserFragment
                ((imageBrowserFragment.viewModel)).onEvent(
                    ImageBrowserEvent.SelectUnselectImage(
                        position,
                    )
                )
            }
            else -> {
                val videoBrowserResult = p1 as VideoBrowserResult
                val messagesFragment = (toolbar) as MessagesFragment
                ((messagesFragment.viewModel))
                    .onEvent(
                        MessagesEvent.NavigateToSendVideo(
                            videoBrowserResult.videoPath,
                            videoBrowserResult.videoThumbUrl,
                        )
                    )
            }
        }
        return Unit
    }
}
