/*
 * Defines the one user action the session-expired screen sends to its view model.
 */
package com.raldator.androidapp.presentation.session_expired

internal sealed class SessionExpiredEvent {

    data object NavigateToLogin : SessionExpiredEvent()

}
