/*
 * Defines the closed set of one-off effects for the messages screen, with each subtype carrying
 * only the data its action needs. Because the class is sealed, a when over MessagesEffect can
 * cover every case without an else branch.
 */
package com.raldator.androidapp.presentation.messages

import android.net.Uri
import android.os.Parcelable
import android.view.View
import app.model.MessageTemplate
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo

/*
SIDE EFFECTS - one-off actions for the messages screen (navigation, dialogs, errors)
that are not changes to its state
 */
sealed class MessagesEffect{
    /**
     * Takes a list, so more than one video path can be passed in a single navigation.
     */
    data class NavigateToVideoPlayer(
        val videoPathInfoList:List<VideoPathInfo>
    ):MessagesEffect()
    data class ShowErrorDialog(val message:String):MessagesEffect()
    data class ShowError(val message:String):MessagesEffect()
    data class ShowFormattedError(val formatArg:String):MessagesEffect()
    data class NavigateToRecording(
        val recordVideoInfo: RecordVideoInfo
    ):MessagesEffect()
    /**
     * Restricted to the ToClientFromVideo subtype of SendVideoInfo, so no other SendVideoInfo kind
     * can be passed through this effect.
     */
    data class NavigateToSendVideo(val sendVideoInfo: SendVideoInfo.ToClientFromVideo):MessagesEffect()
    data class NavigateToPhotoCamera(val fileUri: Uri):MessagesEffect()
    data class NavigateToLiveStream(val liveStreamUrl:String):MessagesEffect()
    /**
     * The templates loaded with the customer; the screen lists their names and the picked
     * position comes back as SendTemplateMessage.
     */
    data class OpenMessageTemplates(val messageTemplateList: List<MessageTemplate>):MessagesEffect()
    /**
     * Effects with no payload are data objects: one shared instance each, with equals and a
     * toString that gives the object's name.
     */
    data object NavigateToImagePicker: MessagesEffect()
    data object NavigateToVideoBrowser: MessagesEffect()
    data object NavigateToFilePicker: MessagesEffect()
    data object NavigateToVehicleBrowser: MessagesEffect()
    data object OpenAiAssistanceDialog:MessagesEffect()
    data class ChangeFranchiseSuccess(val franchiseName: String):MessagesEffect()
    data class NavigateToEditCustomer(val customerId:Long, val customerName:String, val customerEmail:String, val customerPhone:String):MessagesEffect()
    data class NavigateToPhone(val phoneNumber:String):MessagesEffect()
    /**
     * Each flag is a plain Boolean, fixed when the effect is created.
     */
    data class ShowPlusPopupMenu(val isMessagingEnabled:Boolean, val isMessageTemplatesEnabled:Boolean, val isSendImagesEnabled:Boolean, val isMessageCenterEnabled:Boolean):MessagesEffect()
    /**
     * Holds a View reference next to the URL, and as a data class its equals and hashCode include
     * that View.
     */
    data class NavigateToImageViewer(val imageView:View,val imageUrl:String):MessagesEffect()
    data class OpenVehicleLink(val vehicle:Vehicle):MessagesEffect()
}
