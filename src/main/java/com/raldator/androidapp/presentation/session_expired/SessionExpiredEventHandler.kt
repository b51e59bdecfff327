/*
 * Carries out one screen event against the view model: for the login action it first starts a
 * recording session through the view model's services, then emits the matching navigation side
 * effect.
 */
package com.raldator.androidapp.presentation.session_expired

internal class SessionExpiredEventHandler(
    private val event: SessionExpiredEvent,
    private val viewModel: SessionExpiredViewModel
) {

    suspend fun handle() {
        when (event) {
            SessionExpiredEvent.NavigateToLogin -> {
                viewModel.services.recordingSessionController.startSession()
                viewModel.sideEffectChannel.emit(SessionExpiredSideEffect.NavigateToLogin)
            }
        }
    }

}
