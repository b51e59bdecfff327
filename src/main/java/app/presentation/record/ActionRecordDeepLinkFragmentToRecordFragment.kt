/*
 * Describes a navigation action to the recording screen that carries one RecordVideoInfo argument;
 * the navigation component reads actionId to pick the destination and arguments to fill it.
 */
package app.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import java.io.Serializable

data class ActionRecordDeepLinkFragmentToRecordFragment(
    val recordVideoInfo: RecordVideoInfo,
) : NavDirections {

    override val actionId: Int = R.id.action_RecordDeepLink_To_Record

    /**
     * Builds a new Bundle on every read. The type checks run against the class at runtime, so
     * RecordVideoInfo is stored as Parcelable when it implements that, otherwise as Serializable.
     * Any other type makes every read throw.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putParcelable("recordVideoInfo", this.recordVideoInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putSerializable(
                    "recordVideoInfo",
                    this.recordVideoInfo as Serializable
                )
            } else {
                throw UnsupportedOperationException(RecordVideoInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
