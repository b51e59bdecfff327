/*
 * Describes the navigation from the messages screen to the send-video screen. It carries a
 * SendVideoInfo.ToClientFromVideo value that arguments writes into a new Bundle under the key
 * sendVideoInfo.
 */
package tb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import java.io.Serializable

data class ActionMessagesFragmentToSendVideoFragment(
    val sendVideoInfo: SendVideoInfo.ToClientFromVideo
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messagesFragment_to_sendVideoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks test the SendVideoInfo class. If it implements neither interface, reading
            // arguments throws UnsupportedOperationException naming SendVideoInfo.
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
}
