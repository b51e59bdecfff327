/*
 * Adapts the assisted factory to ViewModelProvider.Factory, so the provider builds a view model
 * tied to one fixed order id.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AssistedViewModelFactoryAdapter(
    private val factory: DuplicateRepairOrderViewModel.DuplicateRepairOrderViewModelFactory,
    private val orderId:Long) : ViewModelProvider.Factory {


    /**
     * modelClass is never checked: any requested class gets the order's view model, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T  {

        @Suppress("UNCHECKED_CAST")
        return factory.create(orderId) as T
    }

}
