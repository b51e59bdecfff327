/*
 * Adapts the assisted-inject factory to ViewModelProvider.Factory by binding the vehicle; create
 * ignores modelClass and always returns a SendVehicleViewModel, cast unchecked to T.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.raldator.androidapp.domain.entity.Vehicle

class SendVehicleViewModelFactory(
    private val factory: SendVehicleViewModel.Factory,
    private val vehicle: Vehicle
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(vehicle) as T
    }
}
