/*
 * Navigation directions to the video player that pack the path list, orientation flag, player type
 * and videos directory into a new Bundle each time arguments is read.
 */
package app.ui.clicks

import android.os.Bundle
import android.os.Parcelable
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import navigation.NavDirections
import java.io.Serializable

public data class ActionMpiLineFragmentToVideoPlayer(val videoPathList: Array<VideoPathInfo>, val isLandscape: Boolean, val playerType: VideoPlayerType, val videosDir: String) : NavDirections {

    public override val actionId: Int
        public get() {
            return 2131361906
        }


    public override val arguments: Bundle
        public get() {
            val result = Bundle()
            // The keys must match what the destination reads back: "videoPathList", "isLandscape",
            // "playerType" and "videosDir".
            result.putParcelableArray("videoPathList", videoPathList as (Array<Parcelable>))
            result.putBoolean("isLandscape", isLandscape)
            if (Parcelable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                val type = playerType
                result.putParcelable("playerType", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                result.putSerializable("playerType", playerType as Serializable)
            }

            result.putString("videosDir", videosDir)
            return result
        }
}
