/*
 * Carries SendVehicleDialog's one argument, a Vehicle, through a Bundle under the key "vehicle":
 * toBundle writes it as a Parcelable and fromBundle reads it back.
 */
package sendvehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldator.androidapp.domain.entity.Vehicle

/** Safe-Args arguments of SendVehicleDialog: the vehicle whose links are offered (key "vehicle"). */
data class SendVehicleDialogArgs(
    val vehicle: Vehicle
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("vehicle", vehicle as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendVehicleDialogArgs {
            // Set before reading so the Bundle can find the Vehicle class when it unparcels it.
            bundle.classLoader = SendVehicleDialogArgs::class.java.classLoader
            // A missing key fails here, and a key holding null fails just below, both with
            // IllegalArgumentException.
            require(bundle.containsKey("vehicle")) { "Required argument \"vehicle\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val vehicle = bundle.getParcelable<Vehicle>("vehicle")
                ?: throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
            return SendVehicleDialogArgs(vehicle)
        }
    }
}
