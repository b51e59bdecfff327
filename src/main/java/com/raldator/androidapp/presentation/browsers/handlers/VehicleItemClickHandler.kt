package com.raldator.androidapp.presentation.browsers.handlers

import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserEvent
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment

/** A tap on a vehicle row: the picker selects that vehicle. */
class VehicleItemClickHandler(private val fragment: VehicleBrowserFragment) : (VehicleListItem) -> Unit {
    override fun invoke(item: VehicleListItem) {
        fragment.viewModel.onEvent(VehicleBrowserEvent.SelectVehicle(item.vehicleId))
    }
}
