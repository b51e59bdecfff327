/*
 * Describes the navigation from the messages screen to the send-vehicle dialog. actionId names the
 * action, and arguments packs the one Vehicle into a fresh Bundle on each read.
 */
package tb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Vehicle
import java.io.Serializable

data class ActionMessagesFragmentToSendVehicleDialog(
    val vehicle: Vehicle
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messagesFragment_to_sendVehicleDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks test the declared Vehicle class, not the runtime object, so the same
            // branch is taken on every call. If Vehicle implements neither interface, every read
            // of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                result.putParcelable("vehicle", this.vehicle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                result.putSerializable("vehicle", this.vehicle as Serializable)
            } else {
                throw UnsupportedOperationException(Vehicle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
