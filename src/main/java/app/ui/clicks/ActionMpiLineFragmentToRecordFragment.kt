/*
 * Navigation directions to the record screen: actionId returns a fixed resource number, and
 * arguments builds a new Bundle on each read, storing recordVideoInfo under the key
 * "recordVideoInfo".
 */
package app.ui.clicks

import android.os.Bundle
import android.os.Parcelable
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import navigation.NavDirections
import java.io.Serializable

public data class ActionMpiLineFragmentToRecordFragment(val recordVideoInfo: RecordVideoInfo) : NavDirections {

    public override val actionId: Int
        public get() {
            return 2131361905
        }


    public override val arguments: Bundle
        public get() {
            val result = Bundle()
            // The check tests the class, not the value, so the same branch runs on every read; if
            // RecordVideoInfo implements both interfaces, Parcelable is used.
            if (Parcelable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                val info = recordVideoInfo
                result.putParcelable("recordVideoInfo", info as Parcelable)
            } else {
                // If the type is neither Parcelable nor Serializable, reading arguments throws
                // instead of returning a partial bundle.
                if (!Serializable::class.java.isAssignableFrom(RecordVideoInfo::class.java)) {
                    throw UnsupportedOperationException(
                        RecordVideoInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("recordVideoInfo", recordVideoInfo as Serializable)
            }

            return result
        }
}
