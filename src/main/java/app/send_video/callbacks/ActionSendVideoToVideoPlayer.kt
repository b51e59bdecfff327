/*
 * Describes the navigation from the send-video screen to the video player with four arguments: an
 * optional array of video paths, a landscape flag, a player type and a videos directory. The
 * arguments getter packs them into a new Bundle under fixed keys on every read. equals, hashCode
 * and toString treat the array by content rather than by reference.
 */
package app.send_video.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import java.io.Serializable

class ActionSendVideoToVideoPlayer(

    val videoPathList: Array<VideoPathInfo>?,

    val isLandscape: Boolean,

    val playerType: VideoPlayerType,

    val videosDir: String

) : NavDirections {


    override val actionId: Int = R.id.action_send_video_fragment_to_video_player


    override val arguments: Bundle

        get() {

            val result = Bundle()

            // A null array is stored as a null entry under the key, not skipped.
            result.putParcelableArray("videoPathList", this.videoPathList)

            result.putBoolean("isLandscape", this.isLandscape)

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

        if (javaClass != other?.javaClass) return false


        other as ActionSendVideoToVideoPlayer


        // contentEquals compares element by element and treats two null arrays as equal, which
        // matches contentHashCode below.
        if (!videoPathList.contentEquals(other.videoPathList)) return false

        if (isLandscape != other.isLandscape) return false

        if (playerType != other.playerType) return false

        if (videosDir != other.videosDir) return false


        return true

    }


    override fun hashCode(): Int {

        // contentHashCode gives 0 for a null array, so a null list with isLandscape true reaches
        // 31 * 0 + 1231 = 1231 before the last two fields are mixed in.
        var result = videoPathList.contentHashCode()

        result = 31 * result + isLandscape.hashCode()

        result = 31 * result + playerType.hashCode()

        result = 31 * result + videosDir.hashCode()

        return result

    }


    override fun toString(): String {

        return "ActionSendVideoFragmentToVideoPlayer(videoPathList=${videoPathList.contentToString()}" +

                ", isLandscape=$isLandscape" +

                ", playerType=$playerType" +

                ", videosDir=$videosDir)"

    }

}
