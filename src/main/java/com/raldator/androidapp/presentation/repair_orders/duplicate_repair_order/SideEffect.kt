package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

/**
 * One-off outcomes from the view model. Dismiss's id and number are used only when isRoDuplicated.
 */
sealed class SideEffect {
    data class Dismiss(
        val isRoDuplicated: Boolean,
        val repairOrderId: Long,
        val repairOrderNumber: String
    ) : SideEffect() {
        /** Dismiss as the success handler and the view model name its fields. */
        constructor(repairOrderId: Long, repairOrder: String, isSuccess: Boolean) :
            this(isSuccess, repairOrderId, repairOrder)
    }

    data class Error(
        val message: String
    ) : SideEffect()

}
