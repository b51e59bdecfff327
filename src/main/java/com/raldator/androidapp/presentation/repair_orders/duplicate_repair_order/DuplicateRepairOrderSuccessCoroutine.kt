/*
 * On a successful duplicate, sends a Dismiss side effect with the new order's id and number and
 * isSuccess true, so the dialog closes and reports the copy.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

import com.raldator.androidapp.domain.entity.RepairOrderSimplified

internal class DuplicateRepairOrderSuccessCoroutine(private val viewModel: DuplicateRepairOrderViewModel) {

    suspend operator fun invoke(entity: RepairOrderSimplified, useOffline: Boolean) {
        viewModel.sharedEvents.send(
            SideEffect.Dismiss(
                repairOrderId = entity.id,
                repairOrder = entity.repairOrderNumber,
                isSuccess = true
            )
        )
       }

    }
