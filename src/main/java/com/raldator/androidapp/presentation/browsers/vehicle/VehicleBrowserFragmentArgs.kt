package com.raldator.androidapp.presentation.browsers.vehicle

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe-Args arguments of the vehicle picker (R.id.vehicleBrowserFragment): the stock number to search first,
 * empty for none.
 */
data class VehicleBrowserFragmentArgs(val stockNumber: String = "") : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("stockNumber", stockNumber) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleBrowserFragmentArgs {
            bundle.classLoader = VehicleBrowserFragmentArgs::class.java.classLoader
            return VehicleBrowserFragmentArgs(bundle.getString("stockNumber") ?: "")
        }
    }
}
