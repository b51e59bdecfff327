/*
 * Builds the navigation actions that leave the messages screen. Each factory wraps its arguments
 * in the matching tb action class and returns it typed only as NavDirections, so callers never see
 * the concrete class. The tb classes hold the action ids and the argument keys. This holder adds
 * no logic of its own, and its private constructor means it is reached only through the companion.
 */
package messages

import androidx.navigation.NavDirections
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel.VideosType
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import tb.ActionMessagesFragmentToRecordFragment
import tb.ActionMessagesFragmentToSendVehicleDialog
import tb.ActionMessagesFragmentToSendVideoFragment
import tb.ActionMessagesFragmentToVideoBrowserFragment
import tb.ActionMessagesFragmentToVideoPlayer

/** Safe-Args directions of MessagesFragment: each action is one of the tb.ActionMessagesFragmentTo* classes. */
class MessagesFragmentDirections private constructor() {
    companion object {
        fun actionMessagesFragmentToRecordFragment(recordVideoInfo: RecordVideoInfo): NavDirections =
            ActionMessagesFragmentToRecordFragment(recordVideoInfo)

        fun actionMessagesFragmentToSendVehicleDialog(vehicle: Vehicle): NavDirections =
            ActionMessagesFragmentToSendVehicleDialog(vehicle)

        /**
         * Only the ToClientFromVideo case of SendVideoInfo is accepted, so any other send case
         * from this screen is rejected at compile time.
         */
        fun actionMessagesFragmentToSendVideoFragment(sendVideoInfo: SendVideoInfo.ToClientFromVideo): NavDirections =
            ActionMessagesFragmentToSendVideoFragment(sendVideoInfo)

        fun actionMessagesFragmentToVideoBrowserFragment(type: VideosType): NavDirections =
            ActionMessagesFragmentToVideoBrowserFragment(type)

        /**
         * The four arguments are passed on in the order they arrive, so this order must match the
         * constructor of ActionMessagesFragmentToVideoPlayer.
         */
        fun actionMessagesFragmentToVideoPlayer(
            videoPathList: Array<VideoPathInfo>,
            isLandscape: Boolean,
            playerType: VideoPlayerType,
            videosDir: String,
        ): NavDirections = ActionMessagesFragmentToVideoPlayer(videoPathList, isLandscape, playerType, videosDir)
    }
}
