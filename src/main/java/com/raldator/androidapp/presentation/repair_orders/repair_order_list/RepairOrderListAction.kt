package com.raldator.androidapp.presentation.repair_orders.repair_order_list

import com.raldator.androidapp.domain.entity.RepairOrderFilter

sealed class RepairOrderListAction {
    data class Search(val searchKey: String) : RepairOrderListAction()
    data object OpenFilterDialog : RepairOrderListAction()
    data object OpenAddRepairOrderDialog : RepairOrderListAction()
    data object Retry : RepairOrderListAction()
    /**
     * Has the same fields as RepairOrderListEffect.NavigateToRepairOrderDetail; a field added to
     * one needs adding to the other.
     */
    data class NavigateToRepairOrderDetail(
        val repairOrderId: Long,
        val repairOrderNumber: String,
    ) : RepairOrderListAction()
    data class Filter(val filter: RepairOrderFilter) : RepairOrderListAction()
}
