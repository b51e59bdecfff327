package com.raldator.androidapp.presentation.repair_orders.repair_order_list

import com.raldator.androidapp.domain.entity.RepairOrderFilter

sealed class RepairOrderListAction {
    data class SearchAction(val searchKey: String) : RepairOrderListAction()
    data object OpenFilterDialogAction : RepairOrderListAction()
    data object OpenAddRepairOrderDialogAction : RepairOrderListAction()
    data object RetryAction : RepairOrderListAction()
    /**
     * Has the same fields as RepairOrderListEffect.NavigateToRepairOrderDetailEffect; a field added to
     * one needs adding to the other.
     */
    data class NavigateToRepairOrderDetailAction(
        val repairOrderId: Long,
        val repairOrderNumber: String,
    ) : RepairOrderListAction()
    data class SetFilterAction(val filter: RepairOrderFilter) : RepairOrderListAction()
}
