/*
 * Handles a failed duplicate by ending the loading state and sending the error message to the
 * dialog as a one-off side effect.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import kotlinx.coroutines.flow.update
import repairorder.DuplicateRepairOrderState

internal class DuplicateRepairOrderFailureCoroutine(val viewModel: DuplicateRepairOrderViewModel) {

        suspend operator fun invoke(
            error: Exception,
            entity: RepairOrderSimplified?,
            useOffline: Boolean
        ) {
            // Builds a new state instead of copying the old one, so any other fields go back to
            // their defaults.
            viewModel.mutableState.update { DuplicateRepairOrderState(isLoading = false) }
            // A null message is sent as an empty string.
            viewModel.sharedEvents.send(SideEffect.Error(error.message.orEmpty()))
    }
}
