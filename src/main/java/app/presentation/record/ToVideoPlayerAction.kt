package app.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import java.io.Serializable

/**
 * Navigation action to the video player screen. It carries the video path list, orientation flag,
 * player type and videos directory, and writes them into a new Bundle on each arguments read.
 */
public data class ToVideoPlayerAction(
  public val videoPathList: Array<VideoPathInfo>,
  public val isLandscape: Boolean,
  public val playerType: VideoPlayerType,
  public val videosDir: String
) : NavDirections {
  override val actionId: Int = R.id.toVideoPlayer

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The array is stored as a Parcelable array, so VideoPathInfo has to be Parcelable for this
      // call to compile.
      result.putParcelableArray("videoPathList", this.videoPathList)
      result.putBoolean("isLandscape", this.isLandscape)
      // Unlike the other actions, this one skips a player type that is neither Parcelable nor
      // Serializable instead of throwing, which leaves the playerType key out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
        result.putParcelable("playerType", this.playerType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoPlayerType::class.java)) {
        result.putSerializable("playerType", this.playerType as Serializable)
      }
      result.putString("videosDir", this.videosDir)
      return result
    }

  /**
   * contentToString prints the array's elements rather than its identity.
   */
  override fun toString(): String =
    "ActionRecordFragmentToVideoPlayer(videoPathList=${videoPathList.contentToString()}, isLandscape=$isLandscape, playerType=$playerType, videosDir=$videosDir)"
}
