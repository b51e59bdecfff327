package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.SendVideoInfo

/**
 * User intents from the detail screen, each handled by the view model's onAction.
 */
sealed class RepairOrderDetailAction {
    data object GetRepairOrderDetails : RepairOrderDetailAction()
    data object Send : RepairOrderDetailAction()
    data object OpenDuplicateRepairOrderDetail : RepairOrderDetailAction()
    data object OpenServiceAdvisorSelector : RepairOrderDetailAction()
    /**
     * position indexes the list sent in the OpenServiceAdvisorSelector event.
     */
    data class SelectServiceAdvisor(val position: Int) :
        RepairOrderDetailAction()

    data object RemoveServiceAdvisor : RepairOrderDetailAction()
    data class NavigateToMpiLineDetails(val mpiLineId: Long) : RepairOrderDetailAction()
    data class OpenMpiLineWorkTypeSelector(val mpiLineId: Long) : RepairOrderDetailAction()
    /**
     * mpiLineId is the line the selector was opened for; position indexes that event's
     * workTypeValueList.
     */
    data class SetMpiLineWorkType(val mpiLineId: Long, val position: Int) :
        RepairOrderDetailAction()

    data object NavigateToUploadQueue : RepairOrderDetailAction()
    data class NavigateToIntroOutroVideoPreview(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    data object NavigateToRepairOrderVideosPreview : RepairOrderDetailAction()
    data class IntroOutroContainerClick(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    data class DeleteIntroOutroVideo(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    data class SendIntroOutroVideo(val sendVideoInfo: SendVideoInfo.FromRepairOrder) :
        RepairOrderDetailAction()
}
