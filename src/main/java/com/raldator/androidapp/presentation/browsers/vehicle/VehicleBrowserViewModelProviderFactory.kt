/*
 * Adapts the stock-number factory to ViewModelProvider: whatever class is requested, it returns
 * factory.create(stockNumber) with an unchecked cast to T.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VehicleBrowserViewModelProviderFactory(private val factory: VehicleBrowserViewModel.VehicleBrowserViewModelFactory, private val stockNumber:String):
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(stockNumber) as T
    }

}
