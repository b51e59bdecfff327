/*
 * One-off commands LogoutDialog handles: open login then close, or just close.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

sealed class SideEffect {
    data object Logout : SideEffect()
    data object Dismiss : SideEffect()
}
