/*
 * User actions sent to the view model. In FormData, a null field keeps the current value, and
 * serviceAdvisorPosition is an index into the advisor names shown by the picker.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

sealed class AddRepairOrderEvent {
    data class FormData(
        val repairOrderNumber: String? = null,
        val customerName: String? = null,
        val customerEmail: String? = null,
        val customerPhoneNumber: String? = null,
        val serviceAdvisorPosition: Int? = null
    ) : AddRepairOrderEvent()

    data object ShowServiceAdvisorSelector : AddRepairOrderEvent()
    data object ClearServiceAdvisor : AddRepairOrderEvent()
    data object AddRepairOrder : AddRepairOrderEvent()
    data object Dismiss : AddRepairOrderEvent()
}
