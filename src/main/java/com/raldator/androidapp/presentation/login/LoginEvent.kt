/*
 * Lists the user actions that LoginViewModel.onEvent turns one for one into matching
 * LoginSideEffect values.
 */
package com.raldator.androidapp.presentation.login

sealed class LoginEvent {
    data object NavigateToRequestAccount : LoginEvent() {
        override fun toString(): String = "NavigateToRequestAccount"
    }

    data object NavigateToWebLogin : LoginEvent() {
        override fun toString(): String = "NavigateToWebLogin"
    }
}
