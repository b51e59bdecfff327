/*
 * Defines the closed set of user actions that the messages screen sends to its view model through
 * onEvent, and the menu handler sends three of them. Each case is either a data object with no
 * payload or a data class carrying the values the action needs.
 */
package com.raldator.androidapp.presentation.messages

import android.net.Uri
import android.view.View
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo

/**
 * Sealed, so a when over MessagesEvent can be exhaustive, and adding a case makes every such
 * exhaustive when fail to compile until it handles the new case.
 */
sealed class MessagesEvent {
    data class UpdateNewMessage(val message: String) : MessagesEvent()
    data object SendMessage : MessagesEvent()
    data class NavigateToImageViewer(val imageView: View, val imageUrl: String) : MessagesEvent()
    data object NavigateToLiveStream : MessagesEvent()
    data object GetCustomerDetails : MessagesEvent()
    data object RetryGetCustomerDetails : MessagesEvent()
    data object NavigateToEditCustomer : MessagesEvent()
    data class SendFile(val fileUri: Uri): MessagesEvent()
    data object SendPhoto: MessagesEvent()
    /**
     * position is a plain Int with no range check in this class.
     */
    data class RecordRequestVideo(val position: Int): MessagesEvent()
    data class NavigateToVideoPlayer(val videoPathInfoList: List<VideoPathInfo>): MessagesEvent()
    data class NavigateToSendVideo(val videoUrl: String, val videoThumbUrl : String): MessagesEvent()
    data object NavigateToImagePicker: MessagesEvent()
    data object NavigateToPhotoCamera: MessagesEvent()
    data object NavigateToFilePicker: MessagesEvent()
    /**
     * fromCamera defaults to false, so a caller that passes only imagePathList sends a non-camera
     * request. Nothing here checks that the list is non-empty.
     */
    data class SendImages(val fromCamera: Boolean = false, val imagePathList: List<String>): MessagesEvent()
    /**
     * recordVideoInfo defaults to null, so NavigateToRecording() can be sent with no record info
     * at all.
     */
    data class NavigateToRecording(val recordVideoInfo: RecordVideoInfo? = null): MessagesEvent()
    data object NavigateToVideoBrowser: MessagesEvent()
    data object NavigateToVehicleBrowser: MessagesEvent()
    data object OpenMessageTemplates : MessagesEvent()
    data object ShowPlusPopupMenu : MessagesEvent()
    /**
     * As with RecordRequestVideo, position is not bounds-checked here.
     */
    data class SendTemplateMessage(val position: Int) : MessagesEvent()
    data class SendVehicleLink(val vehicleLink: String) : MessagesEvent()
    data class SendVehicleAutoBio(val vehicleId: Long) : MessagesEvent()
    data object OpenAiAssistanceDialog : MessagesEvent()
    data object RequestAReview : MessagesEvent()
    data object NavigateToPhone : MessagesEvent()
    data class OpenVehicleLinkList(val vehicle: Vehicle) : MessagesEvent()
    /**
     * An item of the "plus" pop-up was picked; the view model picks the action from its id.
     */
    data class PlusMenuItemSelected(val itemId: Int) : MessagesEvent()
}
