/*
 * Inputs the screen sends to the view model: either a typed search key, or the id of a tapped
 * result row.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

sealed class RepairOrderBrowserEvent {
    data class BrowseTalneNo(val searchKey: String) : RepairOrderBrowserEvent()
    class SelectRepairOrder(val repairOrderId: Long) : RepairOrderBrowserEvent()
}
