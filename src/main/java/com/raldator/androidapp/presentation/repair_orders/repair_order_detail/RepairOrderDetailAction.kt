/*
 * Sealed set of user intents that the repair order detail view model takes through onAction; the
 * menu provider, for example, sends OpenDuplicateRepairOrderDetailAction. Data objects carry
 * nothing, while data classes carry what the view model needs to act: an index into a list shown
 * earlier, an MPI line id, a video type or send info.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.SendVideoInfo

sealed class RepairOrderDetailAction {
    data object GetRepairOrderDetailsAction : RepairOrderDetailAction()
    data object SendAction : RepairOrderDetailAction()
    data object OpenDuplicateRepairOrderDetailAction : RepairOrderDetailAction()
    data object OpenServiceAdvisorSelectorAction : RepairOrderDetailAction()
    data class SelectServiceAdvisorAction(val position: Int) :
        RepairOrderDetailAction()

    data object RemoveServiceAdvisorAction : RepairOrderDetailAction()
    data class NavigateToMpiLineDetailsAction(val mpiLineId: Long) : RepairOrderDetailAction()
    data class OpenMpiLineWorkTypeSelectorAction(val mpiLineId: Long) : RepairOrderDetailAction()
    /**
     * mpiLineId travels with the position, as it does in OpenMpiLineWorkTypeSelectorEvent, so a
     * chosen work type is tied to one line.
     */
    data class SetMpiLineWorkTypeAction(val mpiLineId: Long, val position: Int) :
        RepairOrderDetailAction()

    data object NavigateToUploadQueueAction : RepairOrderDetailAction()
    data class NavigateToIntroOutroVideoPreviewAction(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    data object NavigateToRepairOrderVideosPreviewAction : RepairOrderDetailAction()
    data class IntroOutroContainerClickAction(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    /**
     * The video type tells whether the intro or the outro video is the one removed.
     */
    data class DeleteIntroOutroVideoAction(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailAction()

    /**
     * Only the FromRepairOrder subtype of SendVideoInfo is accepted here.
     */
    data class SendIntroOutroVideoAction(val sendVideoInfo: SendVideoInfo.FromRepairOrder) :
        RepairOrderDetailAction()
}
