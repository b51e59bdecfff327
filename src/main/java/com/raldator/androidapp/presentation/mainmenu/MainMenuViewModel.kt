package com.raldator.androidapp.presentation.mainmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.MainMenuState
import app.recording.RecordingSessionController
import app.usecase.EncoderCallback
import app.usecase.FlushUploadsUseCase
import app.usecase.GetUnreadMessagesUseCase
import app.usecase.runInContext
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The main menu: opens the tab it was given, keeps the customers badge at the number of unread messages (when
 * the user's messaging is on) and the toolbar count at the number of videos waiting to upload, and turns the
 * menu's controls into navigation.
 */
class MainMenuViewModel(
    private val tab: MainMenuTab,
    private val getUnreadMessagesUseCase: GetUnreadMessagesUseCase,
    private val flushUploadsUseCase: FlushUploadsUseCase,
    private val startupHelper: EncoderCallback,
) : ViewModel() {

    private val mutableState = MutableStateFlow(MainMenuState())
    val state: StateFlow<MainMenuState> = mutableState.asStateFlow()

    /** Rendezvous channel: each side effect reaches one collector once. */
    private val sideEffectChannel = Channel<MainMenuSideEffect>()
    val sideEffects = sideEffectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            sideEffectChannel.send(
                when (tab) {
                    MainMenuTab.HOME -> MainMenuSideEffect.NavigateToHome
                    MainMenuTab.CUSTOMERS -> MainMenuSideEffect.NavigateToCustomers
                    MainMenuTab.VIDEOS -> MainMenuSideEffect.NavigateToVideos
                    MainMenuTab.MORE -> MainMenuSideEffect.NavigateToMore
                }
            )
        }
        viewModelScope.launch {
            flushUploadsUseCase.runInContext(Unit) { count ->
                mutableState.update { it.copy(uploadQueueCount = count) }
            }
        }
        viewModelScope.launch {
            val session = (startupHelper.target as RecordingSessionController).session.value
            if (session.messagingEnabled) {
                getUnreadMessagesUseCase.runInContext(Unit) { count ->
                    mutableState.update { it.copy(customerCount = count) }
                }
            }
        }
    }

    fun dispatch(event: MainMenuEvent) {
        Logger.debug("dispatch() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is MainMenuEvent.UploadQueueEvent ->
                    sideEffectChannel.send(MainMenuSideEffect.NavigateToUploadQueue)
                MainMenuEvent.RecordVideoEvent ->
                    sideEffectChannel.send(MainMenuSideEffect.NavigateToRecordVideo(RecordVideoInfo()))
            }
        }
    }

    /** Makes the view model for a tab (MainMenuTabFactory hands it to the view-model provider). */
    interface MainMenuViewModelFactory {
        fun create(tab: MainMenuTab): MainMenuViewModel
    }

    /** The factory the fragment component injects into MainMenuFragment. */
    interface Factory : MainMenuViewModelFactory
}
