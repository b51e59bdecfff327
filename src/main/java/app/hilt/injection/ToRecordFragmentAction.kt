/*
 * Navigation action to the record screen carrying a RecordVideoInfo. actionId names the navigation
 * action, and arguments packs the info under the key "recordVideoInfo".
 */
package app.hilt.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import java.io.Serializable

data class ToRecordFragmentAction(
    val info: RecordVideoInfo
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_uploadVideosQueueFragment_to_recordFragment

    /**
     * Each read builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is preferred over Serializable. The check is made on the declared class,
            // so every call takes the same path. A class implementing neither throws
            // UnsupportedOperationException when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putParcelable("recordVideoInfo", this.info as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                    throw UnsupportedOperationException(
                        RecordVideoInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("recordVideoInfo", this.info as Serializable)
            }
            return result
        }

    override fun toString(): String =
        "ActionUploadVideosQueueFragmentToRecordFragment(recordVideoInfo=$info)"
}
