/*
 * Builds the navigation action from the repair order detail screen to the video player, carrying a
 * list of video paths, the orientation flag, the player type and a videos directory. Each read of
 * the arguments getter fills a new Bundle with these under their names as plain string keys.
 */
package app.usecase.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import java.io.Serializable

public data class ActionRepairOrderDetailFragmentToVideoPlayer(
    public val videoPathList: Array<VideoPathInfo?>,
    public val isLandscape: Boolean,
    public val playerType: VideoPlayerType,
    public val videosDir: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_repairOrderDetailFragment_to_videoPlayer

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The array goes in as a Parcelable array, and its element type allows null entries.
            result.putParcelableArray("videoPathList", this.videoPathList)
            result.putBoolean("isLandscape", this.isLandscape)
            // This chain has no else branch: if VideoPlayerType were neither Parcelable nor
            // Serializable, "playerType" would be left out of the Bundle and nothing would throw.
            if (Parcelable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                result.putParcelable("playerType", this.playerType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
                result.putSerializable("playerType", this.playerType as Serializable)
            }
            result.putString("videosDir", this.videosDir)
            return result
        }
}
