/*
 * Turns a failed MPI line work-type change into a ShowErrorEvent on the effect channel, using
 * empty text for a null message.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

internal class SetMpiLineWorkTypeErrorAction(private val viewModel: RepairOrderDetailViewModel) {
    suspend operator fun invoke(error: Exception, unit: Unit, @Suppress("UNUSED_PARAMETER") event: Boolean) {
        viewModel.effectChannel.send(RepairOrderDetailEvent.ShowErrorEvent(error.message.orEmpty()))
    }
}
