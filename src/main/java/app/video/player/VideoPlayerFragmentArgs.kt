/*
 * Holds the video player screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key in turn. videoPathList is required, and a missing or null value throws
 * IllegalArgumentException. isLandscape, playerType and videosDir fall back to false, JUST_PLAYER
 * and an empty string when their key is absent. A playerType or videosDir key that is present but
 * holds null still throws IllegalArgumentException.
 */
package app.video.player

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import java.io.Serializable

data class VideoPlayerFragmentArgs(
    val videoPathList: Array<VideoPathInfo>,
    val isLandscape: Boolean,
    val playerType: VideoPlayerType,
    val videosDir: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // The class loader is set before any value is read so that the parcelable and
            // serializable entries can be unmarshalled into this app's classes.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val videoPathList = if (bundle.containsKey("videoPathList")) {
                val videoPathList = bundle.getParcelableArray("videoPathList")
                if (videoPathList != null) {
                    // The array is copied element by element because getParcelableArray returns
                    // Array<Parcelable>, which cannot be cast to Array<VideoPathInfo> as a whole.
                    // Any element that is not a VideoPathInfo throws ClassCastException.
                    Array(videoPathList.size) {
                        videoPathList[it] as VideoPathInfo
                    }
                } else {
                    throw IllegalArgumentException("Argument \"videoPathList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoPathList\" is missing and does not have an android:defaultValue")
            }
            val isLandscape = if (bundle.containsKey("isLandscape")) {
                bundle.getBoolean("isLandscape")
            } else {
                false
            }
            val playerType = if (bundle.containsKey("playerType")) {
                // This reflection check runs only when the key is present. If VideoPlayerType
                // implements neither Parcelable nor Serializable, reading it throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(VideoPlayerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VideoPlayerType::class.java)
                ) {
                    bundle.get("playerType") as VideoPlayerType?
                        ?: throw IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${VideoPlayerType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                VideoPlayerType.JUST_PLAYER
            }
            val videosDir = if (bundle.containsKey("videosDir")) {
                bundle.getString("videosDir") ?: throw IllegalArgumentException("Argument \"videosDir\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return VideoPlayerFragmentArgs(videoPathList, isLandscape, playerType, videosDir)
        }
    }
}
