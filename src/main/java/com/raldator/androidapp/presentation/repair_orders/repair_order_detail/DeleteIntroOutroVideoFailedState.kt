package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import kotlinx.coroutines.flow.update

/** Clears the pending flag in the state and reports the failure message. */
class DeleteIntroOutroVideoFailedState(
    val viewModel: RepairOrderDetailViewModel,
    val exception: Exception
) {
    suspend operator fun invoke() {
        // Only the intro flag is cleared, and before send, which may suspend.
        viewModel.state.update {
            it.copy(
                isIntroVideoLoading = false
            )
        }
        // A null exception message becomes empty text.
        viewModel.effectChannel.send(
            RepairOrderDetailEvent.ShowErrorEvent(
                exception.message ?: ""
            )
        )
    }
}
