/*
 * Drives the duplicate-video dialog by routing each DialogAction through onEvent, which handles it
 * in a coroutine on viewModelScope. Screen state lives in one MutableStateFlow that is exposed
 * read-only as uiState. One-time effects go through a Channel that is read as events. The
 * duplicate action passes the repository and videoId to SuspendUseCase.runInContext with start,
 * success and error handlers. The start and success handlers get this view model, and the error
 * handler updates state here and then emits ShowError.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.video.duplicate.DuplicateVideoFinish
import app.video.duplicate.DuplicateVideoStartLoading
import app.video.duplicate.DuplicateVideoState
import app.usecase.SuspendUseCase
import app.usecase.VideoRepository

class DuplicateVideoViewModel @AssistedInject constructor(
    @Assisted val videoId: String,
    private val repository: VideoRepository
) : ViewModel() {

    /**
     * The dialog starts neither loading nor duplicated, and the error path below rebuilds this
     * state instead of copying it.
     */
    private val mutableState = MutableStateFlow(
        DuplicateVideoState(
            isLoading = false,
            isVideoDuplicated = false
        )
    )

    val uiState = mutableState.asStateFlow()
    internal val _state get() = mutableState

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events receives
     * it, and receiveAsFlow hands each effect to just one collector.
     */
    internal val eventChannel = Channel<DuplicateVideoEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * SendVideo emits only while this is non-null, and with null that action does nothing.
     */
    var pendingVideoId: String? = null

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(videoId: String): DuplicateVideoViewModel
    }

    fun accept(action: DialogAction) = onEvent(action)

    fun onEvent(event: DialogAction) {
        Logger.d("onEvent() called with: event = [$event]")

        when (event) {
            DialogAction.DuplicateVideo -> viewModelScope.launch {
                SuspendUseCase.runInContext(
                    repository, videoId,
                ) {
                    onStart(DuplicateVideoStartLoading(this@DuplicateVideoViewModel))
                    onSuccess(DuplicateVideoFinish(this@DuplicateVideoViewModel))
                    onError { error, _, _ ->
                        // Stop loading but keep the duplicated flag as it was
                        mutableState.update {
                            DuplicateVideoState(
                                isLoading = false,
                                isVideoDuplicated = it.isVideoDuplicated
                            )
                        }
                        // A null error message is sent as an empty string.
                        eventChannel.send(DuplicateVideoEffect.ShowError(error.message.orEmpty()))
                    }
                }
            }

            DialogAction.Dismiss -> viewModelScope.launch {
                eventChannel.send(DuplicateVideoEffect.Dismiss)
            }

            DialogAction.SendVideo -> viewModelScope.launch {
                pendingVideoId
                    ?.let { eventChannel.send(DuplicateVideoEffect.SendVideo(it)) }
            }
        }
    }
}
