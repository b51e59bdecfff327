package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo

import java.util.ArrayList

/**
 * One-off effects delivered through the view model's effectChannel, kept apart from its state.
 */
sealed class RepairOrderDetailEvent {
    data object IntroOutroVideoCreated : RepairOrderDetailEvent()
    data object RepairOrderSent : RepairOrderDetailEvent()
    data object NavigateToUploadQueue : RepairOrderDetailEvent()
    /**
     * message can be empty when the failing exception carried none.
     */
    data class ShowError(val message: String) : RepairOrderDetailEvent()
    /**
     * Entries may be null; the chosen index comes back in SelectServiceAdvisor.
     */
    data class OpenServiceAdvisorSelector(val serviceAdvisorList: ArrayList<ServiceAdvisor?>) :
        RepairOrderDetailEvent()

    data class NavigateToMpiLineDetails(val mpiLine: MpiLine) : RepairOrderDetailEvent()
    data class OpenMpiLineWorkTypeSelector(
        val mpiLineId: Long,
        val workTypeValueList: ArrayList<String>
    ) : RepairOrderDetailEvent()

    data object OpenDuplicateRepairOrderDetail : RepairOrderDetailEvent()
    data class OpenIntroOutroPopup(val repairOrderVideoType: RepairOrderVideoType) :
        RepairOrderDetailEvent()

    data class NavigateToVideoPreview(val videoPathInfoList: List<VideoPathInfo>) :
        RepairOrderDetailEvent()

    data class NavigateToRecordScreen(val recordVideoInfo: RecordVideoInfo) :
        RepairOrderDetailEvent()
}
