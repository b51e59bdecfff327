/*
 * Handles a failed repair-order send by first clearing isSendingRepairOrderLoading in state, then
 * posting the exception message, or empty text, as a ShowErrorEvent.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import kotlinx.coroutines.flow.update

internal class SendRepairOrderErrorAction(private val viewModel: RepairOrderDetailViewModel) {
    suspend operator fun invoke(error: Exception, unit: Unit, @Suppress("UNUSED_PARAMETER") event: Boolean) {
        viewModel.state.update { it.copy(isSendingRepairOrderLoading = false) }
        viewModel.effectChannel.send(RepairOrderDetailEvent.ShowErrorEvent(error.message.orEmpty()))
    }
}
