/*
 * Holds the home screen state and turns user actions into one-shot effects. Two coroutines started
 * in init write into userData: one copies mpiEnabled from the recording session, the other copies
 * the message and live-stream link from each non-null user the repository emits. The UI calls
 * invoke with a HomeAction. GetHomeInfo passes the repository and a HomeErrorHandler to
 * runInContext, while each navigation action sends a HomeEffect on effectChannel. HomeErrorHandler
 * writes userData and sends on effectChannel itself, which is why both are public.
 */
package com.raldator.androidapp.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import app.model.Session
import app.recording.RecordingSessionController
import app.state.HomeState
import app.usecase.EncoderCallback
import app.usecase.HomeRepository
import app.usecase.runInContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    repository: EncoderCallback,
    private val repository2: HomeRepository
) : ViewModel() {
    /**
     * The cast throws ClassCastException during construction if target is not a
     * RecordingSessionController.
     */
    private val session: StateFlow<Session> = (repository.target as RecordingSessionController).session
    val userData = MutableStateFlow(HomeState())
    val state = userData.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector of effects receives, and each effect
     * reaches only one collector.
     */
    val effectChannel = Channel<HomeEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Blank until the first non-null user arrives; NavigateToLiveStream reads this copy rather
     * than state.
     */
    private var streamUrl = ""

    init {
        viewModelScope.apply {
            launch {
                // Keep mpiEnabled in sync with the recording session
                launch {
                    session.collectLatest { session ->
                        userData.update {
                            it.copy(
                                mpiEnabled = session.mpiEnabled,
                            )
                        }
                    }
                }
                // Show the home info the repository fetches: the message and the live-stream link.
                launch {
                    // Each emission clears isLoading; for example, a null liveStreamUrl becomes
                    // "", so liveStreamEnabled is false.
                    repository2.user.filterNotNull().collect { user ->
                        streamUrl = user.liveStreamUrl.orEmpty()
                        userData.update {
                            it.copy(
                                isLoading = false,
                                message = user.homeScreenText,
                                liveStreamEnabled = streamUrl.isNotBlank(),
                                streamUrl = streamUrl,
                            )
                        }
                    }
                }
            }
        }
    }

    internal operator fun invoke(event: HomeAction) {
        Logger2.instance.debug("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine, so a suspended send does not block the caller.
        viewModelScope.launch {
            when (event) {
                HomeAction.GetHomeInfo -> {
                    repository2.runInContext(
                        Unit,
                        HomeErrorHandler(
                            this@HomeViewModel
                        )
                    )
                }

                HomeAction.NavigateToLiveStream -> {
                    // With no link, no effect is sent and the action is ignored.
                    if (streamUrl.isBlank()) return@launch
                    effectChannel.send(
                        HomeEffect.NavigateToLiveStream(
                            streamUrl
                        )
                    )
                }

                HomeAction.NavigateToRecordVideo -> {
                    effectChannel.send(HomeEffect.NavigateToRecord)
                }

                HomeAction.NavigateToTalneNo -> {
                    effectChannel.send(HomeEffect.NavigateToTalneNo)
                }

                HomeAction.NavigateToStats -> {
                    effectChannel.send(HomeEffect.NavigateToStats)
                }
            }
        }
    }
}
