/*
 * Effects the view model sends once through its channel: closing the form with the creation
 * result, opening the service-advisor picker with names, or showing an error message.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order

sealed class AddRepairOrderEffect {
    data class Dismiss(
        val isRoCreated:Boolean,
        val repairOrderId:Long,
        val repairOrderNumber:String
    ) : AddRepairOrderEffect()
    data class ShowServiceAdvisorSelector(
        val serviceAdvisorNameList:List<String>,
    ) : AddRepairOrderEffect()

    data class Error(val message:String) : AddRepairOrderEffect()

}
