/*
 * One-shot commands from the view model that handleSideEffect turns into a custom tab, a failure
 * result or a restart.
 */
package com.raldator.androidapp.presentation.login.web_login

sealed class LoginWebSideEffect {
    data class OpenCustomTab(val url: String) : LoginWebSideEffect()

    data class LoginError(val message: String) : LoginWebSideEffect()

    data object LoginLogoutSuccess : LoginWebSideEffect()
}
