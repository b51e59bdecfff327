/*
 * Rebuilds the MPI line screen's four required arguments from a Bundle and fails fast with an
 * exception on the first one that is missing, null or of an unusable type.
 */
package app.ui.clicks

import android.os.Bundle
import android.os.Parcelable
import bundles.BundleHelper
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderState
import navigation.NavArgs
import java.io.Serializable

public data class MpiLineFragmentArgs(val repairOrderId: Long, val repairOrderNumber: String, val repairOrderState: RepairOrderState, val mpiLine: MpiLine) : NavArgs {

    public companion object {
        /**
         * Checks arguments in declaration order, so a bundle missing several keys reports only the
         * first, e.g. repairOrderId before mpiLine.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MpiLineFragmentArgs {
            // Only repairOrderId goes through BundleHelper; the other keys are tested with
            // Bundle.containsKey directly.
            if (!BundleHelper.containsArgument(bundle, "bundle", MpiLineFragmentArgs::class.java, "repairOrderId")) {
                throw IllegalArgumentException("Required argument \"repairOrderId\" is missing and does not have an android:defaultValue")
            }
            val repairOrderId = bundle.getLong("repairOrderId")

            if (!bundle.containsKey("repairOrderNumber")) {
                throw IllegalArgumentException("Required argument \"repairOrderNumber\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails, so containsKey alone is not
            // enough.
            val repairOrderNumber = bundle.getString("repairOrderNumber")
                ?: throw IllegalArgumentException("Argument \"repairOrderNumber\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("repairOrderState")) {
                throw IllegalArgumentException("Required argument \"repairOrderState\" is missing and does not have an android:defaultValue")
            }
            // This class-level check fails the same way for every bundle, even before any value is
            // read.
            if (!Parcelable::class.java.isAssignableFrom(RepairOrderState::class.java)
                && !Serializable::class.java.isAssignableFrom(RepairOrderState::class.java)
            ) {
                throw UnsupportedOperationException(
                    RepairOrderState::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type makes this cast throw ClassCastException; an explicit
            // null gives IllegalArgumentException instead.
            val repairOrderState = bundle.get("repairOrderState") as RepairOrderState?
                ?: throw IllegalArgumentException("Argument \"repairOrderState\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("mpiLine")) {
                throw IllegalArgumentException("Required argument \"mpiLine\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MpiLine::class.java)
                && !Serializable::class.java.isAssignableFrom(MpiLine::class.java)
            ) {
                throw UnsupportedOperationException(
                    MpiLine::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Same pattern as repairOrderState: type check, then cast, then null check.
            val mpiLine = bundle.get("mpiLine") as MpiLine?
                ?: throw IllegalArgumentException("Argument \"mpiLine\" is marked as non-null but was passed a null value.")

            return MpiLineFragmentArgs(repairOrderId, repairOrderNumber, repairOrderState, mpiLine)
        }
    }
}
