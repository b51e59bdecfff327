package com.raldator.androidapp.presentation.repair_orders.repair_order_list

sealed class RepairOrderListEffect {
    /**
     * Same fields as the matching list action, so its values can pass through unchanged.
     */
    data class NavigateToRepairOrderDetail(
        val repairOrderId: Long,
        val repairOrderNumber: String,
    ) : RepairOrderListEffect()
    data class ShowError(val message: String) : RepairOrderListEffect()
    data object OpenFilterDialog : RepairOrderListEffect()
    data object OpenAddRepairOrderDialog : RepairOrderListEffect()
}
