/*
 * Adapts MpiLineViewModel.Factory to ViewModelProvider.Factory by holding the repair order
 * arguments and the line, and passing them on when the provider asks for a view model.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderState

class MpiLineViewModelFactory(
    private val factory: MpiLineViewModel.Factory,
    private val repairOrderId: Long,
    private val repairOrderNumber: String,
    private val repairOrderState: RepairOrderState,
    private val mpiLine: MpiLine
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; this always builds an MpiLineViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(
            repairOrderId = repairOrderId,
            repairOrderNumber = repairOrderNumber,
            repairOrderState = repairOrderState,
            mpiLine = mpiLine
        ) as T
    }
}
