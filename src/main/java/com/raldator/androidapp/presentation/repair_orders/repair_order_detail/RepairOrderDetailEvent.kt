/*
 * Sealed set of one-shot effects the view model emits for the screen, such as navigation, pickers,
 * popups and error messages. The failed-delete handlers, for example, send ShowErrorEvent through
 * effectChannel. Selector events carry display strings whose chosen index comes back in a matching
 * action.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo

import java.util.ArrayList

sealed class RepairOrderDetailEvent {
    data object IntroOutroVideoCreatedEvent : RepairOrderDetailEvent()
    data object RepairOrderSentEvent : RepairOrderDetailEvent()
    data object NavigateToUploadQueueEvent : RepairOrderDetailEvent()
    data object OpenNotificationsEvent : RepairOrderDetailEvent()
    /**
     * message can be empty, since the failed-delete handlers pass an empty string when the
     * exception has no message.
     */
    data class ShowErrorEvent(val message: String) : RepairOrderDetailEvent()
    /**
     * Advisor names; the chosen index comes back in SelectServiceAdvisorAction.
     */
    data class OpenServiceAdvisorSelectorEvent(val advisors: List<String>) :
        RepairOrderDetailEvent()

    data class NavigateToMpiLineDetailsEvent(val mpiLine: MpiLine) : RepairOrderDetailEvent()
    /**
     * The screen hands mpiLineId back in SetMpiLineWorkTypeAction together with the chosen
     * position.
     */
    data class OpenMpiLineWorkTypeSelectorEvent(
        val mpiLineId: Long,
        val workTypeValueList: List<String>
    ) : RepairOrderDetailEvent()

    data object OpenDuplicateRepairOrderDetailEvent : RepairOrderDetailEvent()
    data class OpenIntroOutroPopupEvent(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailEvent()

    data class NavigateToVideoPreviewEvent(val videoPathInfoList: List<VideoPathInfo>) :
        RepairOrderDetailEvent()

    data class NavigateToRecordScreenEvent(val recordVideoInfo: RecordVideoInfo) :
        RepairOrderDetailEvent()
}
