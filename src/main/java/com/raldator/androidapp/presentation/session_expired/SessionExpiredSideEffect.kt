/*
 * Defines the one-off effect the view model sends the fragment: navigating to login.
 */
package com.raldator.androidapp.presentation.session_expired

internal sealed class SessionExpiredSideEffect {

    data object NavigateToLogin : SessionExpiredSideEffect()

}
