/*
 * Turns AiAssistEvent inputs into prompt state and one-off AiAssistResult2 outcomes. onEvent
 * launches one coroutine per event in viewModelScope. Prompt edits update the state flow, while
 * replies, errors and dismissals go through a channel exposed as eventFlow. A request reads the
 * prompt stored by earlier UpdatePrompt events, so those must arrive first.
 */
package com.raldator.androidapp.presentation.messages.ia_assist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.AiAssistRepository
import domain.requestAiAssist
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import uistate.AiAssistState

class AiAssistViewModel(
    private val repository: AiAssistRepository,
) :
    ViewModel() {
    val mutableState = MutableStateFlow(AiAssistState())
    val state = mutableState.asStateFlow()

    /**
     * Unbuffered channel: send suspends until a collector receives, and receiveAsFlow hands each
     * result to only one collector.
     */
    private val events = Channel<AiAssistResult2>()
    val eventFlow = events.receiveAsFlow()
    fun onEvent(event: AiAssistEvent) {
        Logger2.debug("onEvent() called with: event = [$event]")

        viewModelScope.launch {

            when (event) {
                AiAssistEvent.GetAiAssist -> {
                    getIaAssist()
                }

                is AiAssistEvent.UpdatePrompt -> {
                    mutableState.update { it.copy(prompt = event.prompt) }
                }

                AiAssistEvent.Dismiss -> {
                    events.send(AiAssistResult2.Dismiss)
                }
            }
        }
    }

    // Sends the current prompt unless it is blank and reports the outcome through eventFlow.
    private suspend fun getIaAssist() {
        val prompt = state.value.prompt
        // The isLoading check drops repeat requests while one is pending.
        if (prompt.isBlank() || state.value.isLoading) {
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        repository.requestAiAssist(prompt) {
            // A null error message reaches the UI as empty text, and isLoading is cleared only
            // after the event is delivered.
            onError { error, _, _ ->
                events.send(AiAssistResult2.GetAiAssistError(error.message ?: ""))
                mutableState.update { it.copy(isLoading = false) }
            }
            onSuccess { message, _ ->
                events.send(AiAssistResult2.GetIaAssistSuccess(message))
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

}
