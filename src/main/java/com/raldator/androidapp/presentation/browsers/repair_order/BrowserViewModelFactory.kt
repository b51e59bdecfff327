/*
 * Builds RepairOrderBrowserViewModel through its assisted factory, passing in the repair order
 * number that this factory was constructed with.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrowserViewModelFactory(
    private val assistedFactory: RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory,
    private val repairOrderNumber: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every requested class gets the view model created for
        // repairOrderNumber.
        return assistedFactory.create(repairOrderNumber) as T
    }
}
