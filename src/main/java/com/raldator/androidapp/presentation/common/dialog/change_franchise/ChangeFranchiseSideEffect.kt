/*
 * Events the view model sends once to the dialog: close, success with the franchise name, or an
 * error message.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

sealed class ChangeFranchiseSideEffect {

    data object Dismiss : ChangeFranchiseSideEffect()

    data class ChangeFranchiseSuccess(val franchiseName: String) : ChangeFranchiseSideEffect()

    data class ShowError(val message: String) : ChangeFranchiseSideEffect()
}
