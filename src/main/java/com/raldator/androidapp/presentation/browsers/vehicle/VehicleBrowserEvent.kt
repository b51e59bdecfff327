/*
 * User actions passed to the view model's onEvent: typed search text, a picked vehicle id, and the
 * scanner request.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

sealed class VehicleBrowserEvent{
    data class BrowseVehicles(val searchKey:String):VehicleBrowserEvent()
    class SelectVehicle(val vehicleId:Long):VehicleBrowserEvent()

    data object NavigateToVinScanner:VehicleBrowserEvent()
}
