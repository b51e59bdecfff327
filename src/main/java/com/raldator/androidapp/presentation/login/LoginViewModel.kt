/*
 * Maps login screen events to one-shot side effects for LoginFragment. onEvent launches one
 * coroutine per event and emits the matching LoginSideEffect on a MutableSharedFlow that is
 * exposed read-only as eventFlow. The flow has no replay and no buffer, so emit suspends until the
 * active collectors take the value, and a side effect emitted while nothing collects is dropped.
 */
package com.raldator.androidapp.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class LoginViewModel
@Inject constructor(
) : ViewModel() {
    private val _eventFlow = MutableSharedFlow<LoginSideEffect>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * function interprets [LoginEvent] triggered by [LoginFragment] and emits the corresponding [LoginSideEffect]
     * @param[event] there are two type of events
     * [LoginEvent.NavigateToRequestAccount] emits [LoginSideEffect.NavigateToRequestAccount] <br/>
     * [LoginEvent.NavigateToWebLogin] emits [LoginSideEffect.NavigateToLoginWeb]
     */

    fun onEvent(event: LoginEvent) {
        Logger.debug("onEvent() called with: event = [$event]")
        // emit is suspending, so it runs in viewModelScope, where it is cancelled once the
        // ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                is LoginEvent.NavigateToRequestAccount -> {
                    _eventFlow.emit(LoginSideEffect.NavigateToRequestAccount)
                }

                is LoginEvent.NavigateToWebLogin -> {
                    _eventFlow.emit(LoginSideEffect.NavigateToLoginWeb)
                }
            }
        }
    }
}
