/*
 * Handles the video player's result for the recording screen. When the result is ConfirmVideo, it
 * publishes a RecordResult wrapping the held SendVideoInfo under the key "RecordResult" and pops
 * the back stack. Any other player result is ignored.
 */
package app.presentation.record

import androidx.navigation.fragment.findNavController
import app.presentation.util.setResultParcelable
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.record.RecordResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult

class VideoPlayerResultHandler(
    private val recordFragment: RecordFragment,
    private val sendVideoInfo: SendVideoInfo,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A value that is not a VideoPlayerResult throws ClassCastException here.
        val playerResult = result as VideoPlayerResult
        if (playerResult is VideoPlayerResult.ConfirmVideo) {
            recordFragment.setResultParcelable(
                RecordResult(sendVideoInfo),
                "RecordResult"
            )
            recordFragment.findNavController()
                .popBackStack()
        }
    }
}
