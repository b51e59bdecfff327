package com.raldator.androidapp.presentation.browsers.repair_order

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe-Args arguments of the repair-order picker (R.id.repairOrderBrowserFragment): the RO number
 * to start the search field with, empty for none.
 */
data class RepairOrderBrowserFragmentArgs(val repairOrderNumber: String = "") : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("repairOrderNumber", repairOrderNumber) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepairOrderBrowserFragmentArgs {
            bundle.classLoader = RepairOrderBrowserFragmentArgs::class.java.classLoader
            val repairOrderNumber: String
            if (bundle.containsKey("repairOrderNumber")) {
                // A key that is present but holds null is rejected, because the argument is non-null.
                repairOrderNumber = bundle.getString("repairOrderNumber")
                    ?: throw IllegalArgumentException("Argument \"repairOrderNumber\" is marked as non-null but was passed a null value.")
            } else {
                repairOrderNumber = ""
            }
            return RepairOrderBrowserFragmentArgs(repairOrderNumber)
        }
    }
}
