/*
 * Describes the navigation from the messages screen to the video browser, passing a VideosType
 * plus a remainingTime entry that is not a constructor property. Because remainingTime exists only
 * in arguments, equals, hashCode and toString are written by hand. Equality depends on type alone,
 * while the hash and the text also include the constant.
 */
package tb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel.VideosType
import java.io.Serializable

// remainingTime always carries its fixed value 1000000000.
data class ActionMessagesFragmentToVideoBrowserFragment(
    val type: VideosType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messagesFragment_to_videoBrowserFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This entry is written unconditionally, so every Bundle returned holds remainingTime
            // as a long alongside type.
            result.putLong("remainingTime", 1000000000L)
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionMessagesFragmentToVideoBrowserFragment) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is the constant's Long hash, which is 1000000000 because the value fits in the
        // low 32 bits. The result is then 31 times that plus type's hash, wrapping on overflow, so
        // equal types always give equal hashes.
        var result = 1000000000L.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionMessagesFragmentToVideoBrowserFragment(remainingTime=1000000000, type=$type)"
}
