/*
 * Defines the one-shot effects the More screen receives: error messages, navigation targets
 * carrying their URLs, dialogs to open, and the franchise labels to pick from.
 */
package com.raldator.androidapp.presentation.more

sealed class MoreEffect {
  data class ShowError(val message: String?) : MoreEffect()
  data class ShowLogoutError(val message: String?) : MoreEffect()
  data class NavigateToDashBoard(val dashboardUrl: String) : MoreEffect()
  data class NavigateToHelpCenter(val helpCenterUrl: String) : MoreEffect()
  data object OpenLogoutDialog : MoreEffect()
  data object NavigateToRecordingSettings : MoreEffect()
  data class OpenFranchiseSelectionDialog(val franchiseList: ArrayList<String>) : MoreEffect()
}
