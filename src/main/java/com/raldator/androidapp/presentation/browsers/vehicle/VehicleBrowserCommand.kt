/*
 * One-shot commands sent to the screen: return a chosen vehicle, open the VIN scanner, or show an
 * error message.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import com.raldator.androidapp.domain.entity.Vehicle

sealed class VehicleBrowserCommand{
    data class GetVehicle(val vehicle: Vehicle): VehicleBrowserCommand()
    data object NavigateToVinScanner:VehicleBrowserCommand()
    data class ShowError(val message:String):VehicleBrowserCommand()
}
