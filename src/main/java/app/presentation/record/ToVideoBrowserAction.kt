/*
 * Navigation action to the video browser screen that writes remainingTime and the videos type into
 * a new Bundle on each arguments read, under the keys remainingTime and type.
 */
package app.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel.VideosType
import java.io.Serializable

public data class ToVideoBrowserAction(
  public val remainingTime: Long,
  public val `type`: VideosType
) : NavDirections {
  override val actionId: Int = R.id.toVideoBrowser

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("remainingTime", this.remainingTime)
      // The type is stored as a Parcelable when its class allows it, otherwise as a Serializable.
      // A class that is neither makes every arguments read throw.
      if (Parcelable::class.java.isAssignableFrom(VideosType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideosType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(VideosType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionRecordFragmentToVideoBrowserFragment(remainingTime=$remainingTime, type=$type)"
}
