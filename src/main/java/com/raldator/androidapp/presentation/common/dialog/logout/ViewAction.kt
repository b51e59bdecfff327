/*
 * Button clicks LogoutDialog forwards to its view model: confirm logout, or cancel.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

sealed class ViewAction {
    object ConfirmAction : ViewAction()
    object CancelAction : ViewAction()
}
