/*
 * Rebuilds the detail screen's two arguments from a Bundle and rejects a missing key or a null
 * order number with IllegalArgumentException. fromBundle reads the id first, then the number, so a
 * Bundle missing both reports the id.
 */
package app.usecase.bindings

import android.os.Bundle
import androidx.navigation.NavArgs

public data class RepairOrderDetailFragmentArgs(
    public val repairOrderId: Long,
    public val repairOrderNumber: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RepairOrderDetailFragmentArgs {
            // The bundle is given this class's class loader before any value is read from it.
            bundle.setClassLoader(RepairOrderDetailFragmentArgs::class.java.getClassLoader())
            val __repairOrderId: Long
            // Bundle.getLong returns 0 for an absent key, so containsKey is what tells "missing"
            // from a real id of 0.
            if (bundle.containsKey("repairOrderId")) {
                __repairOrderId = bundle.getLong("repairOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"repairOrderId\" is missing and does not have an android:defaultValue")
            }
            val __repairOrderNumber: String?
            if (bundle.containsKey("repairOrderNumber")) {
                __repairOrderNumber = bundle.getString("repairOrderNumber")
                // A key that exists but holds null is rejected too: a Bundle with repairOrderId 7
                // and repairOrderNumber null throws here.
                if (__repairOrderNumber == null) {
                    throw IllegalArgumentException("Argument \"repairOrderNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"repairOrderNumber\" is missing and does not have an android:defaultValue")
            }
            return RepairOrderDetailFragmentArgs(__repairOrderId, __repairOrderNumber)
        }
    }
}
