/*
 * Lets a ViewModelProvider build RepairOrderDetailViewModel from a repair order id and reference
 * through the assisted factory. The requested class is ignored and the result cast to T.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import androidx.lifecycle.ViewModel as Z_2
import androidx.lifecycle.ViewModelProvider

class RepairOrderDetailViewModelProviderFactory(
    private val assistedFactory: RepairOrderDetailViewModel.Factory,
    private val repairOrderId: Long,
    private val reference: String
) : ViewModelProvider.Factory {
    override fun <T : Z_2> create(modelClass: Class<T>): T {
        return assistedFactory.create(repairOrderId, reference) as T
    }
}
