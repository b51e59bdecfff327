/*
 * Inputs for LoginWebViewModel.onEvent; the activity only sends ProcessResponse, with the redirect
 * URI.
 */
package com.raldator.androidapp.presentation.login.web_login

import android.net.Uri

sealed class LoginWebAction {
    data object Login : LoginWebAction()

    data object Logout : LoginWebAction()

    data class ProcessResponse(val uri: Uri) : LoginWebAction()
}
