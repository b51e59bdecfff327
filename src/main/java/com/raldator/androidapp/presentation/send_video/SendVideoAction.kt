/*
 * The closed set of user intents for the send-video screen, so a `when` over SendVideoAction can
 * be exhaustive with no else branch. Navigate and Open objects carry no data. Change, Clear and
 * Update variants carry edits to the form, customer, selections and thumbnail.
 */
package com.raldator.androidapp.presentation.send_video

import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.domain.entity.Vehicle

sealed class SendVideoAction {
    data object NavigateToContactBrowser : SendVideoAction()
    data object NavigateToCustomerBrowser : SendVideoAction()
    data object NavigateToVideoPlayer : SendVideoAction()
    data object OpenFranchiseListDialog: SendVideoAction()
    data object OpenVideoLanguageListDialog: SendVideoAction()
    data object OpenMessageTypeListDialog: SendVideoAction()
    data object OpenServiceAdvisorListDialog: SendVideoAction()
    data object NavigateToRepairOrderBrowser: SendVideoAction()
    data object NavigateToVehicleBrowser: SendVideoAction()
    /**
     * Carries every editable text field and the share flag together, so one action replaces the
     * whole form snapshot, not a single field.
     */
    data class UpdateForm(
        val videoName: String,
        val customerName: String,
        val customerEmail: String,
        val customerPhoneNumber: String,
        val isVideoShared: Boolean
    ): SendVideoAction()
    data class ChangeCustomer(
        val customerName: String,
        val customerEmail: String,
        val customerPhoneNumber: String,
        val customerId: Long
    ): SendVideoAction()
    /**
     * Holds only an index, so the receiver must resolve it against the list it offered.
     */
    data class ChangeFranchise(val position: Int): SendVideoAction()
    data class ChangeLanguage(val position: Int): SendVideoAction()
    data class ChangeMessageType(val position: Int): SendVideoAction()
    data class ChangeRepairOrder(val repairOrder: RepairOrderSimplified): SendVideoAction()
    /**
     * The data-less counterpart of ChangeRepairOrder; it removes the selection instead of
     * replacing it.
     */
    data object      ClearRepairOrder : SendVideoAction()
    data class ChangeVehicle(val vehicle: Vehicle): SendVideoAction()
    data object      ClearVehicle : SendVideoAction()
    data class ChangeServiceAdvisor(val position: Int): SendVideoAction()
    data object      ClearServiceAdvisor : SendVideoAction()
    data object SendVideo: SendVideoAction()
    data object NavigateToEditThumbnail : SendVideoAction()
    data class UpdateThumbPath(val thumbPath: String): SendVideoAction()
}
