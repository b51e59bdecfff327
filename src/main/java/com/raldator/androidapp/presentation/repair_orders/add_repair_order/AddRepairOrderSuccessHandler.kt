/*
 * Callable run when a repair order is added. It sends a Dismiss effect carrying the new order's id
 * and number with isRoCreated set to true, so the screen can close and report the result.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

import com.raldator.androidapp.domain.entity.RepairOrderSimplified

class AddRepairOrderSuccessHandler(private val viewModel: AddRepairOrderViewModel)
    : suspend (RepairOrderSimplified, Boolean) -> Unit {
    override suspend fun invoke(repairOrder: RepairOrderSimplified, isAdded: Boolean) {
        viewModel.eventChannel.send(
            AddRepairOrderEffect.Dismiss(
                repairOrderNumber = repairOrder.repairOrderNumber,
                repairOrderId = repairOrder.id,
                isRoCreated = true
            )
        )
    }
}
