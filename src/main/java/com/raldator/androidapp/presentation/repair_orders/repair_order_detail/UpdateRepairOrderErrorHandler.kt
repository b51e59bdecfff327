/*
 * Adapts onError's three-argument shape to SendRepairOrderErrorAction, creating a new action for
 * each call.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

/**
 * Sending the repair order failed (onError of UpdateRepairOrderAndCustomerHandlers).
 */
class UpdateRepairOrderErrorHandler(private val viewModel: RepairOrderDetailViewModel) :
    suspend (Exception, Unit?, Boolean) -> Unit {
    override suspend fun invoke(error: Exception, result: Unit?, successful: Boolean) {
        // The nullable result is replaced by Unit; the error and the flag pass through unchanged.
        SendRepairOrderErrorAction(viewModel)(error, Unit, successful)
    }
}
