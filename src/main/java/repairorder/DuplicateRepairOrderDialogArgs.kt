/*
 * Holds the repair order id a navigation destination receives, and rebuilds it from a Bundle,
 * failing at once when the key is absent.
 */
package repairorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class DuplicateRepairOrderDialogArgs(
    val repairOrderId: Long
) : NavArgs {
    

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuplicateRepairOrderDialogArgs {
            var __repairOrderId : Long
            bundle.classLoader = DuplicateRepairOrderDialogArgs::class.java.classLoader
            if (bundle.containsKey("repairOrderId")) {
                __repairOrderId = bundle.getLong("repairOrderId")
            } else {
                // No default value exists, so an absent key throws IllegalArgumentException
                // instead of producing an id.
                throw IllegalArgumentException("Required argument \"repairOrderId\" is missing and does not have an android:defaultValue")
            }
            return DuplicateRepairOrderDialogArgs(__repairOrderId)
        }
    }
}
