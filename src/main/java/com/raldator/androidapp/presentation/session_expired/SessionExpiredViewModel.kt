package com.raldator.androidapp.presentation.session_expired

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recording.RecordingSessionController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * The session expired screen: logging in again clears the expired session (SessionExpiredEventHandler), then
 * the screen goes to the login screen.
 */
internal class SessionExpiredViewModel(
    val services: Services,
) : ViewModel() {

    /** What the screen's events work with. */
    class Services(val recordingSessionController: RecordingSessionController)

    val state: StateFlow<SessionExpiredState> = MutableStateFlow(SessionExpiredState).asStateFlow()

    /** No replay: a side effect emitted while the screen is stopped is dropped. */
    val sideEffectChannel = MutableSharedFlow<SessionExpiredSideEffect>()
    val sideEffects = sideEffectChannel.asSharedFlow()

    fun onEvent(event: SessionExpiredEvent) {
        Logger2.debug("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            SessionExpiredEventHandler(event, this@SessionExpiredViewModel).handle()
        }
    }
}
