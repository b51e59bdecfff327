/*
 * Callable run when adding a repair order fails. It first turns off the loading flag in formState,
 * then sends an Error effect with the exception message, or an empty string if that message is
 * null.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import kotlinx.coroutines.flow.update

class AddRepairOrderFailureHandler(private val viewModel:AddRepairOrderViewModel) : suspend (Exception, RepairOrderSimplified?, Boolean) -> Unit {
    override suspend fun invoke(error: Exception, repairOrder: RepairOrderSimplified?, isAdded: Boolean) {
        viewModel.formState.update {
            it.copy(
                isLoading = false
            )
        }
        viewModel.eventChannel.send(
            AddRepairOrderEffect.Error(error.message ?: "")
        )
    }
}
