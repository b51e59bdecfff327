/*
 * Navigation action to the send-video screen that writes its SendVideoInfo into a new Bundle each
 * time arguments is read.
 */
package app.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import java.io.Serializable

public data class ToSendVideoAction(
  public val sendVideoInfo: SendVideoInfo
) : NavDirections {
  override val actionId: Int = R.id.toSendVideo

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a class that implements both is stored with
      // putParcelable. The check is on the declared class, so the branch never varies at runtime.
      if (Parcelable::class.java.isAssignableFrom(SendVideoInfo::class.java)) {
        result.putParcelable("sendVideoInfo", this.sendVideoInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SendVideoInfo::class.java)) {
        result.putSerializable("sendVideoInfo", this.sendVideoInfo as Serializable)
      } else {
        throw UnsupportedOperationException(SendVideoInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionRecordFragmentToSendVideoFragment(sendVideoInfo=$sendVideoInfo)"
}
