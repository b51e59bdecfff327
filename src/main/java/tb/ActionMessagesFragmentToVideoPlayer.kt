/*
 * Describes the navigation from the messages screen to the video player, carrying video paths, an
 * orientation flag, a player type and a directory string. arguments writes each value into a new
 * Bundle under the property's own name. equals, hashCode and toString are replaced so the array is
 * treated by its contents rather than its identity, which the generated data class versions would
 * not do.
 */
package tb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import java.io.Serializable
import java.util.Arrays

data class ActionMessagesFragmentToVideoPlayer(
    val videoPathList: Array<VideoPathInfo>,
    val isLandscape: Boolean,
    val playerType: VideoPlayerType,
    val videosDir: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messagesFragment_to_videoPlayer

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The array is stored in one putParcelableArray call under videoPathList, keeping
            // element order.
            result.putParcelableArray("videoPathList", this.videoPathList as Array<Parcelable>)
            result.putBoolean("isLandscape", this.isLandscape)
            // Unlike the other entries, this check has no else branch. A VideoPlayerType that is
            // neither Parcelable nor Serializable leaves playerType out of the Bundle instead of
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                result.putParcelable("playerType", this.playerType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                result.putSerializable("playerType", this.playerType as Serializable)
            }
            result.putString("videosDir", this.videosDir)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionMessagesFragmentToVideoPlayer) return false
        // The array is compared by content
        if (!Arrays.equals(videoPathList, other.videoPathList)) return false
        if (isLandscape != other.isLandscape) return false
        if (playerType != other.playerType) return false
        if (videosDir != other.videosDir) return false
        return true
    }

    override fun hashCode(): Int {
        // Arrays.hashCode hashes the elements, so two instances with equal array contents get the
        // same hash, matching equals. The other fields are folded in with the 31 multiplier.
        var result = Arrays.hashCode(videoPathList)
        result = 31 * result + isLandscape.hashCode()
        result = 31 * result + playerType.hashCode()
        result = 31 * result + videosDir.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionMessagesFragmentToVideoPlayer(videoPathList=${videoPathList.contentToString()}, " +
                    "isLandscape=$isLandscape, playerType=$playerType, videosDir=$videosDir)"
}
