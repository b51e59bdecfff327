/*
 * Handles a successful repair-order send by first clearing isSendingRepairOrderLoading in state,
 * then posting RepairOrderSentEvent on the effect channel, ignoring both parameters.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import kotlinx.coroutines.flow.update

internal class SendRepairOrderSuccessAction(private val viewModel: RepairOrderDetailViewModel) {
    suspend operator fun invoke(result: Unit, @Suppress("UNUSED_PARAMETER") event: Boolean) {
        viewModel.state.update { it.copy(isSendingRepairOrderLoading = false) }
        viewModel.effectChannel.send(RepairOrderDetailEvent.RepairOrderSentEvent)
    }
}
