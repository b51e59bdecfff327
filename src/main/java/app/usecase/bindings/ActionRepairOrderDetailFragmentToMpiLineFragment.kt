/*
 * Builds the navigation action that leads from the repair order detail screen to the MPI line
 * screen, carrying the order id, number, state and the MPI line. Each read of the arguments getter
 * makes a new Bundle keyed by the argument names as plain strings. The two object arguments go in
 * as Parcelable or Serializable, chosen at runtime by which interface their class implements.
 */
package app.usecase.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderState
import java.io.Serializable

public data class ActionRepairOrderDetailFragmentToMpiLineFragment(
    public val repairOrderId: Long,
    public val repairOrderNumber: String,
    public val repairOrderState: RepairOrderState,
    public val mpiLine: MpiLine
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_repair_order_detail_fragment_to_mpi_line_fragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("repairOrderId", this.repairOrderId)
            result.putString("repairOrderNumber", this.repairOrderNumber)
            // Parcelable is tested first, so a type that implements both interfaces is stored as
            // Parcelable; an enum has no branch of its own and lands in the Serializable branch,
            // since Java enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(RepairOrderState::class.java)) {
                result.putParcelable("repairOrderState", this.repairOrderState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RepairOrderState::class.java)) {
                result.putSerializable("repairOrderState", this.repairOrderState as Serializable)
            } else {
                // Throwing here makes a type that is neither fail when the Bundle is built, not
                // later on the receiving side.
                throw UnsupportedOperationException(RepairOrderState::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(MpiLine::class.java)) {
                result.putParcelable("mpiLine", this.mpiLine as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MpiLine::class.java)) {
                result.putSerializable("mpiLine", this.mpiLine as Serializable)
            } else {
                throw UnsupportedOperationException(MpiLine::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
