/*
 * Lists the one-off actions the More screen can request, each a payload-free data object, so a
 * when over them can match every case.
 */
package com.raldator.androidapp.presentation.more

sealed class MoreSideEffect {

    data object NavigateToDashBoard : MoreSideEffect()
    data object NavigateToHelpCenter : MoreSideEffect()
    data object NavigateToChatSupport : MoreSideEffect()

    data object NavigateToRecordingSettings : MoreSideEffect()

    data object OpenLogoutDialog : MoreSideEffect()

    data object OpenFranchiseSelectionDialog : MoreSideEffect()
}
