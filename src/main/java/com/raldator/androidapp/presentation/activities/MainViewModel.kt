/*
 * Exposes the login state to the activity and sends it one-time events. At start it requests a
 * pending-upload check if the session has a user id. It then watches the recording session and
 * requests an activity restart whenever the session has expired or has no user id. isLoggedIn is
 * read once at construction; the MutableStateFlow is not kept, so the value does not change
 * afterwards. Both session reads cast appContainer.target to RecordingSessionController.
 */
package com.raldator.androidapp.presentation.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.recording.RecordingSessionController
import state.UiState
import app.usecase.EncoderCallback

class MainViewModel(private val appContainer: EncoderCallback) : ViewModel() {
    val sessionState: StateFlow<UiState> =
        MutableStateFlow(
            UiState(
                isLoggedIn = (appContainer.target as RecordingSessionController).session.value.hasUserId()
            )
        ).asStateFlow()

    // Channel for one-time events
    private val eventChannel = Channel<CreateCustomerParams>()
    /**
     * The channel has default capacity, so each send suspends until the UI collects the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            if (sessionState.value.isLoggedIn) {
                // Because send suspends, session collection below begins only after the UI has
                // received this event.
                eventChannel.send(CreateCustomerParams.CheckForPendingUploads)

            }

            (appContainer.target as RecordingSessionController).session.collectLatest { session ->
                if (session.isSessionExpired || !session.hasUserId()) {
                    val isUserLogged = session.hasUserId()
                    Logger.log("IsSessionExpired: ${session.isSessionExpired} isUserLogged: $isUserLogged ")
                    Logger.log("User is not logged or session is expired, restarting activity")
                    // collectLatest cancels a send still waiting here when a newer session value
                    // arrives.
                    eventChannel.send(CreateCustomerParams.RestartActivity)
                }
            }
        }
    }
}
