/*
 * Describes the navigation from the messages screen to the recording screen, carrying one
 * RecordVideoInfo. A navigation controller reads actionId to pick the destination and arguments to
 * get the Bundle handed to it. The Bundle is rebuilt on every read of arguments.
 */
package tb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import java.io.Serializable

data class ActionMessagesFragmentToRecordFragment(
    val recordVideoInfo: RecordVideoInfo
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messagesFragment_to_recordFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is written
            // with putParcelable under the key recordVideoInfo.
            if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putParcelable("recordVideoInfo", this.recordVideoInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putSerializable("recordVideoInfo", this.recordVideoInfo as Serializable)
            } else {
                throw UnsupportedOperationException(RecordVideoInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
