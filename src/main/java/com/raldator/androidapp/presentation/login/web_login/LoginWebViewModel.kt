/*
 * Drives a web-based login and logout flow. On creation it checks whether the current recording
 * session has a user id and opens either the logout or the login URL in a custom tab. The screen
 * then returns the redirect URI as a ProcessResponse action. Its path selects login or logout
 * handling, and login passes the token and user id to the device-id use case. State is exposed as
 * a StateFlow, and one-off effects travel over a channel that the separate handler classes also
 * write to.
 */
package com.raldator.androidapp.presentation.login.web_login

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import logging.Logger
import app.recording.RecordingSessionController
import app.resources.ResourceProvider
import session.SessionHolder
import login.web.LoginWebState
import login.web.UpdateDeviceIdConfigurator
import app.text.TextProvider
import app.usecase.LoginUseCase
import app.usecase.UpdateDeviceIdParams
import usecase.run

class LoginWebViewModel(
    sessionManager: RecordingSessionController,
    private val sessionHolder: SessionHolder,
    private val authRepository: LoginUseCase,
    private val resourcesProvider: ResourceProvider,
    private val urlProvider: TextProvider
) : ViewModel() {

    /**
     * Internal so handler classes in this module can change state directly; both state flags start
     * false.
     */
    internal val mutableState = MutableStateFlow(LoginWebState(false, false))
    val state: StateFlow<LoginWebState> = mutableState.asStateFlow()

    /**
     * With a rendezvous channel each send suspends its coroutine until a collector of events
     * receives it, so effects sent before the screen collects simply wait rather than being
     * buffered.
     */
    internal val eventChannel = Channel<LoginWebSideEffect>(capacity = Channel.RENDEZVOUS)
    val events = eventChannel.receiveAsFlow()

    init {
        // Reads the session's current value once, so a later change to the session does not re-run
        // this choice.
        val session = sessionManager.session.value
        if (session.hasUserId()) {
            onEvent(LoginWebAction.Logout)
        } else {
            onEvent(LoginWebAction.Login)
        }
    }

    fun onEvent(event: LoginWebAction) {
        Logger.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is LoginWebAction.ProcessResponse -> {

                    // The in-process flag is set before the path is inspected, so it is raised
                    // even when the path matches neither route.
                    mutableState.updateAndGet { currentState ->
                        currentState.copy(isLoginLogoutInProcess = true)
                    }

                    val uri = event.uri

                    // Matching uses the encoded path only; query parameters are read later by
                    // processLogin, and any other path does nothing further.
                    when (uri.encodedPath) {
                        "/session/oidc_mobile_token" -> {
                            processLogin(uri)
                        }

                        "/session/mobile_signed_out" -> {
                            processLogout()
                        }

                        null -> {

                        }
                    }
                }

                LoginWebAction.Login -> {
                    eventChannel.send(LoginWebSideEffect.OpenCustomTab(urlProvider.loginUrl))
                }

                LoginWebAction.Logout -> {
                    eventChannel.send(LoginWebSideEffect.OpenCustomTab(urlProvider.logoutUrl))
                }
            }
        }
    }

    private suspend fun processLogout() {
        Logger.d("processLogout() called")
        // Starts a fresh session on the held session before reporting success to the screen.
        sessionHolder.session.startSession()
        eventChannel.send(LoginWebSideEffect.LoginLogoutSuccess)
    }

    private suspend fun processLogin(uri: Uri) {
        Logger.d("processLogin() called with: uri = [$uri]")
        val names = uri.queryParameterNames
        // Both access_token and userid must be present; if either is missing, a localized login
        // error is sent instead.
        if (names == null || !(names.contains("access_token") && names.contains("userid"))) {
            eventChannel.send(
                LoginWebSideEffect.LoginError(resourcesProvider.getString(R.string.error_login))
            )
        } else {
            val accessToken = uri.getQueryParameter("access_token")!!
            // toLong throws NumberFormatException for a non-numeric id, for example userid=abc.
            val userId = uri.getQueryParameter("userid")!!.toLong()
            updateDeviceId(userId, accessToken)
        }
    }

    private suspend fun updateDeviceId(userId: Long, accessToken: String) {
        Logger.d("updateDeviceId() called with: userId = [$userId]")
        // Passes this view model to the configurator so result handling can reach its state and
        // channel.
        authRepository.run(
            UpdateDeviceIdParams(userId, accessToken),
            UpdateDeviceIdConfigurator(this)
        )
    }
}
