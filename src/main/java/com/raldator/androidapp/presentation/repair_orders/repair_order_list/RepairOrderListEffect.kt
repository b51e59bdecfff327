/*
 * One-off effects of the repair order list: navigate to a detail carrying id and number, show an
 * error message, or open the filter or add dialog.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_list

sealed class RepairOrderListEffect {
    data class NavigateToRepairOrderDetailEffect(
        val repairOrderId: Long,
        val repairOrderNumber: String,
    ) : RepairOrderListEffect()
    data class ShowErrorEffect(val message: String) : RepairOrderListEffect()
    data object OpenFilterDialogEffect : RepairOrderListEffect()
    data object OpenAddRepairOrderDialogEffect : RepairOrderListEffect()
}
