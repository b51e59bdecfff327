/*
 * Builds the navigation action from the repair order detail screen to the record screen, with one
 * argument, the recording info. Each read of the arguments getter puts that object into a new
 * Bundle under the key "recordVideoInfo".
 */
package app.usecase.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import java.io.Serializable

public data class ActionRepairOrderDetailFragmentToRecordFragment(
    public val recordVideoInfo: RecordVideoInfo
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_repair_order_detail_fragment_to_record_fragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable check comes before the Serializable one, so if RecordVideoInfo
            // implements both, it is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putParcelable("recordVideoInfo", this.recordVideoInfo)
            } else if (Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                result.putSerializable("recordVideoInfo", this.recordVideoInfo as
                        Serializable)
            } else {
                // A type that is neither Parcelable nor Serializable makes every read of arguments
                // throw.
                throw UnsupportedOperationException(RecordVideoInfo::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
