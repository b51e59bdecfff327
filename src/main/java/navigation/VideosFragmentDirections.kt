/*
 * Builds the three actions that leave the videos tab. Each one pairs an action id from R.id with a
 * newly made Bundle. The key strings are plain literals, so a key that differs from the one the
 * receiving Args class reads still compiles, and the destination then finds that argument missing.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

/**
 * Safe-Args directions of the videos tab (VideosFragment inside the main menu): the actions are the main
 * menu's, with the argument keys that SendVideoFragmentArgs, VideoPlayerFragmentArgs and RecordFragmentArgs read.
 */
class VideosFragmentDirections private constructor() {

    /**
     * A private carrier for an id and a ready-made Bundle. Because arguments is a stored value,
     * every read returns the same Bundle object.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionMainMenuFragmentToSendVideo(sendVideoInfo: SendVideoInfo): NavDirections =
            Action(R.id.action_mainMenuFragment_to_sendVideo, Bundle().apply {
                // The cast compiles for any SendVideoInfo, but it throws ClassCastException at run
                // time when the value passed in is not Parcelable.
                putParcelable("sendVideoInfo", sendVideoInfo as Parcelable)
            })

        fun actionMainMenuFragmentToVideoPlayer(
            videoPathList: Array<VideoPathInfo>,
            isLandscape: Boolean,
            playerType: VideoPlayerType,
            videosDir: String,
        ): NavDirections =
            Action(R.id.action_mainMenuFragment_to_videoPlayer, Bundle().apply {
                putParcelableArray("videoPathList", videoPathList)
                putBoolean("isLandscape", isLandscape)
                // playerType is written as a Serializable, so the receiver must read it back with
                // getSerializable and cast it to VideoPlayerType.
                putSerializable("playerType", playerType)
                putString("videosDir", videosDir)
            })

        fun actionMainMenuFragmentToRecordFragment(recordVideoInfo: RecordVideoInfo): NavDirections =
            Action(R.id.action_mainMenuFragment_to_recordFragment, Bundle().apply {
                putParcelable("recordVideoInfo", recordVideoInfo as Parcelable)
            })
    }
}
