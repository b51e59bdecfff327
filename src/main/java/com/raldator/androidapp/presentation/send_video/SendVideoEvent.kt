/*
 * The outcomes sent back to the send-video screen: navigation targets with the data they need,
 * lists for the selection dialogs, and success or error results.
 */
package com.raldator.androidapp.presentation.send_video

import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType

sealed class SendVideoEvent {
    data object NavigateToContactBrowser : SendVideoEvent()
    data object NavigateToCustomerBrowser : SendVideoEvent()
    /**
     * The star-projected ArrayList hides the element type, so a consumer has to cast items before
     * using them.
     */
    data class OpenFranchiseListDialog(val franchiseList: ArrayList<*>) :
        SendVideoEvent()
    data class OpenVideoLanguageListDialog(val videoLanguageList: ArrayList<*>) :
        SendVideoEvent()
    /**
     * Bundles the clip paths, orientation, videos folder path and player mode in one event.
     */
    data class NavigateToVideoPlayer(
        val videoPathInfoList: List<VideoPathInfo>,
        val isLandscape: Boolean,
        val videosDirPath: String,
        val videoPlayerType: VideoPlayerType
    ) : SendVideoEvent()
    data class OpenMessageTypeListDialog(val messageTypeList: List<String>) :
        SendVideoEvent()
    data class OpenServiceAdvisorListDialog(val serviceAdvisorList: List<String>) :
        SendVideoEvent()
    data class NavigateToVehicleBrowser(val vehicleStockCode: String): SendVideoEvent()
    data class NavigateToRepairOrderBrowser(val repairOrderNumber: String): SendVideoEvent()
    data class ChangeFranchiseSuccess(val message: String): SendVideoEvent()
    /**
     * The flag tells the screen whether to start the upload service after a send.
     */
    data class SendVideoSuccess(val launchUploadService: Boolean): SendVideoEvent()
    data class ShowErrorMessage(val message: String): SendVideoEvent()
}
