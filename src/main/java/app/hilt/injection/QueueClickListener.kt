/*
 * Routes a click to one of two screens depending on the integer type given at construction.
 * TYPE_ADD asks the upload queue's view model to navigate to recording. Any other value treats the
 * host as a video player and acts on the player type in its current UI state. The host fragment
 * must match the type, because each branch casts it without checking.
 */
package app.hilt.injection

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.raldator.androidapp.presentation.base.BaseFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideosEvent
import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import com.raldator.androidapp.presentation.video_player.PlayerEvent
import app.presentation.util.setResultParcelable

class QueueClickListener(
    private val mFragment: BaseFragment,
    private val mType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mType) {
            TYPE_ADD -> {
                // Throws ClassCastException if a TYPE_ADD listener is attached to anything other
                // than UploadVideosQueueFragment.
                val f = mFragment as UploadVideosQueueFragment
                f.viewModel.onEvent(UploadVideosEvent.NavigateToRecordVideo)
            }

            else -> {
                // Every value other than TYPE_ADD reaches this branch, so the host must be a
                // VideoPlayerFragment.
                val f = mFragment as VideoPlayerFragment
                when (f.viewModel.uiState.value.videoPlayerType) {
                    VideoPlayerType.CONFIRM_VIDEO -> {
                        // The result is set under the key VIDEO_PLAYER_RESULT before the player is
                        // popped off the back stack.
                        f.setResultParcelable(VideoPlayerResult.ConfirmVideo, "VIDEO_PLAYER_RESULT")
                        NavHostFragment.findNavController(f).popBackStack()
                    }

                    VideoPlayerType.SELECT_THUMBNAIL -> {
                        val viewModel = f.viewModel
                        // Reads the current item index and position so playback resumes exactly
                        // where the player stands.
                        val currentMediaItemIndex = f.player.currentMediaItemIndex
                        val currentPosition = f.player.currentPosition
                        viewModel.onEvent(PlayerEvent.PlayVideo(currentMediaItemIndex, currentPosition))
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        const val TYPE_ADD: Int = 0x0
    }
}
