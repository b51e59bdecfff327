/*
 * Applies a newly chosen franchise to the send-video form. It rebuilds the message types, keeps
 * the chosen message type only if it is still offered, looks up the display name of the info's
 * video language, and clears the vehicle when the franchise has no inventory. It then updates the
 * form state in one step and sends a localized success message naming the franchise.
 */
package com.raldator.androidapp.presentation.send_video

import app.model.Franchise
import com.raldator.androidapp.R
import kotlinx.coroutines.flow.update

class SetFranchiseHandler(
    private val viewModel: SendVideoViewModel
) {
    suspend operator fun invoke(franchiseInfo: Franchise, flag: Boolean) = with(viewModel) {
        viewModel.availableMessageTypes = franchiseInfo.vehicleMandatoryVideoTypeList
        // The selection is the franchise's mandatory types followed by the session's video types.
        viewModel.selectedMessageTypes = availableMessageTypes + sessionState.value.videoTypes
        // A message type that is not in the new selection, such as one only the old franchise
        // listed, is blanked.
        val newMessageType = if (selectedMessageTypes.contains(formState.value.messageType))
            formState.value.messageType else ""

        val selectedVideoLanguage = sessionState.value.videoLanguageList.orEmpty().find { it.apiName == viewModel.sendVideoInfo.videoLanguage }
        // Without inventory, the vehicle id, stock code and name are reset so that no vehicle
        // chosen for an earlier franchise is kept.
        val vehicleName = if (!franchiseInfo.inventoryEnabled) {
            viewModel.vehicleId = 0
            viewModel.vehicleStockCode = ""
            ""
        } else  formState.value.vehicleName
        // The language picker is enabled only when the franchise has two or more languages, and an
        // unmatched language leaves an empty name.
        viewModel.formStateFlow.update {
            it.copy(
                isLoading = false,
                franchiseName = franchiseInfo.name,
                messageType = newMessageType,
                isVideoLanguageEnabled = franchiseInfo.videoLanguages.size > 1,
                videoLanguage = selectedVideoLanguage?.name.orEmpty(),
                vehicleName = vehicleName,
                isInventoryEnabled = franchiseInfo.inventoryEnabled,
                isFormEnabled = true
            )
        }
        val successMessage = viewModel.resourcesProvider.getString(
            R.string.you_have_selected_franchise_s,
            franchiseInfo.name
        )
        viewModel.effectChannel.send(SendVideoEvent.ChangeFranchiseSuccess(successMessage))
    }
}
