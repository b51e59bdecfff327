package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

/**
 * One-off outcomes from the view model. Dismiss's id and number are used only when isRoDuplicated.
 */
sealed class SideEffect {
    data class Dismiss(
        val isRoDuplicated: Boolean,
        val repairOrderId: Long,
        val repairOrderNumber: String
    ) : SideEffect()

    data class Error(
        val message: String
    ) : SideEffect()

}
