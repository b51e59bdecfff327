/*
 * Loads the franchise list once into UI state and turns dialog events into one-shot side effects.
 * Choosing a franchise other than the session's current one runs the change use case, whose
 * callbacks toggle loading and emit success or error; choosing the current one, or dismissing,
 * emits only Dismiss. The list is also kept privately to resolve event ids to names.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.franchise.FranchiseViewEntity
import app.franchise.FranchiseUiState
import app.model.FranchiseMinimal
import app.recording.RecordingSessionController
import app.usecase.ChangeFranchiseUseCase
import app.usecase.EncoderCallback
import app.usecase.GetFranchisesUseCase
import app.usecase.runInContext
import app.util.Logger2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeFranchiseViewModel(
    encoderCallback: EncoderCallback,
    val repository: ChangeFranchiseUseCase,
    val franchiseUseCase: GetFranchisesUseCase
) : ViewModel() {

    private val uiState = MutableStateFlow(FranchiseUiState())
    val state = uiState.asStateFlow()
    /**
     * Rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * effect to one collector, so effects are not replayed.
     */
    private val effects = Channel<ChangeFranchiseSideEffect>()
    val effectsFlow = effects.receiveAsFlow()
    /**
     * Filled by the init load; until then it is empty and every ChangeFranchise event finds no
     * match and does nothing.
     */
    private var franchises = listOf<FranchiseMinimal>()
    /**
     * Read once at construction; the cast throws if target is not a RecordingSessionController.
     */
    val session = (encoderCallback.target as RecordingSessionController).session.value

    init {
        viewModelScope.launch {
            // first() takes one emission only, so later changes to the list are not shown in this
            // dialog.
            franchises = franchiseUseCase.reminderRepository.observeReminders().first()

            uiState.update { state ->
                state.copy(
                    franchises = franchises.map { FranchiseViewEntity(it.id, it.name, it.unreadMessagesCount) }
                )
            }
        }
    }

    fun onEvent(event: ChangeFranchiseEvent) {
        Logger2.d("onEvent() called with: event = [$event]")

        viewModelScope.launch {
            when (event) {

                is ChangeFranchiseEvent.ChangeFranchise -> {

                    // An id not in the loaded list ends the coroutine with no state change or
                    // effect.
                    val selectedFranchise =
                        franchises.find { it.id == event.franchiseId }
                            ?: return@launch

                    // Picking the franchise that is already active only closes the dialog.
                    if (selectedFranchise.id != session.franchiseId) {
                        // onValue sets loading; onProgress clears it and reports success with the
                        // selected name, while onError clears it and reports the exception
                        // message.
                        repository.runInContext(selectedFranchise.id) {
                            onValue = {
                                uiState.update { state -> state.copy(isLoading = true) }
                            }
                            onError = { e, _, _ ->
                                uiState.update { state ->
                                    state.copy(
                                        isLoading = false
                                    )
                                }

                                effects.send(ChangeFranchiseSideEffect.ShowError(e.message ?: ""))
                            }
                            onProgress = { _, _ ->
                                uiState.update { state ->
                                    state.copy(
                                        isLoading = false
                                    )
                                }
                                effects.send(ChangeFranchiseSideEffect.ChangeFranchiseSuccess(selectedFranchise.name))
                            }
                        }
                    } else {
                        effects.send(ChangeFranchiseSideEffect.Dismiss)
                    }
                }

                ChangeFranchiseEvent.Dismiss -> {

                    effects.send(ChangeFranchiseSideEffect.Dismiss)
                }

            }
        }

    }

    /** A tap on a franchise of the list: change to it. */
    fun setFranchiseClicked(item: FranchiseViewEntity) {
        // Delegates to onEvent, so the item's id must be in the list loaded at init.
        onEvent(ChangeFranchiseEvent.ChangeFranchise(item.id))
    }

}
