package com.raldator.androidapp.presentation.common.dialog.logout

import logging.Logger2
import app.usecase.FlushUploadsUseCase
import app.usecase.RefreshSessionUseCase
import usecase.invokeWithResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.LogoutCallback
import state.LogoutUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LogoutViewModel(
    val logoutUseCase: RefreshSessionUseCase,
    val sessionStore: FlushUploadsUseCase
) : ViewModel() {

    val uiState = MutableStateFlow(
        LogoutUiState(false, 0)
    )
    val state = uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until the UI collects, and each effect reaches one
     * collector once, so a dismissal is never replayed later.
     */
    val eventChannel = Channel<SideEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Each count the use case reports replaces only the count field, keeping loading as it
            // was.
            sessionStore.runInContext(Unit, { count ->
                uiState.update {
                    it.copy(count = count)
                }
            })
        }
    }

    fun handle(event: ViewAction) {
        Logger2.log("onEvent() called with: event = [$event]")
        // Runs in viewModelScope so a suspending send never blocks the caller and stops when the
        // ViewModel clears.
        viewModelScope.launch {
            when (event) {
                ViewAction.CancelAction ->
                    eventChannel.send(SideEffect.Dismiss)

                ViewAction.ConfirmAction -> {
                    logout()
                }
            }
        }
    }

    private suspend fun logout() {
        logoutUseCase.invokeWithResult(Unit, LogoutCallback(this, 1))
    }

}
