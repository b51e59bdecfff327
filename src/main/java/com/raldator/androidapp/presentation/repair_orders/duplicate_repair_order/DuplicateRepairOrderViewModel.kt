/*
 * Drives the duplicate-repair-order dialog. Confirm runs the duplicate use case for the order id
 * given at creation, and Cancel sends a Dismiss without a success flag. Loading state is a
 * StateFlow the UI reads. One-off side effects go through a channel that is exposed as a flow. The
 * use case's start, error and success callbacks pass the view model to small handler classes, and
 * those classes write to mutableState and sharedEvents directly.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repairorder.DuplicateRepairOrderState
import app.usecase.DuplicateRepairOrderUseCase
import usecase.execute

class DuplicateRepairOrderViewModel @AssistedInject constructor(
    @Assisted("repairOrderId")
    private val repairOrderId: Long,
    private val duplicateUseCase: DuplicateRepairOrderUseCase,
) : ViewModel() {

    internal val mutableState =
        MutableStateFlow(DuplicateRepairOrderState(isLoading = false))

    val state = mutableState.asStateFlow()

    /**
     * This is a rendezvous channel: each send suspends until a collector of uiState takes the
     * effect, and only one collector gets each effect.
     */
    internal val sharedEvents =
        Channel<SideEffect>()

    val uiState = sharedEvents.receiveAsFlow()

    fun onEvent(event: DialogEvent) {
        Logger.d("onEvent() called with: event = [$event]")
        // Each event runs in its own viewModelScope coroutine, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            when (event) {
                DialogEvent.Confirm -> duplicateUseCase.execute(repairOrderId) {
                    // Loading shows (and the buttons hide) while the duplicate is made.
                    onStart(repairorder.DuplicateRepairOrderStartCoroutine(this@DuplicateRepairOrderViewModel))
                    onError { error, entity, useOffline ->
                        DuplicateRepairOrderFailureCoroutine(this@DuplicateRepairOrderViewModel)(error, entity, useOffline)
                    }
                    onSuccess { entity, useOffline ->
                        DuplicateRepairOrderSuccessCoroutine(this@DuplicateRepairOrderViewModel)(entity, useOffline)
                    }
                }

                // Closes the dialog without a duplicated order
                DialogEvent.Cancel -> sharedEvents.send(
                    SideEffect.Dismiss(
                        repairOrderId = 0,
                        repairOrder = "",
                        isSuccess = false
                    )
                )
            }
        }
    }

    @AssistedFactory
    interface DuplicateRepairOrderViewModelFactory {
        fun create(
            @Assisted("repairOrderId")
            repairOrderId: Long,
        ): DuplicateRepairOrderViewModel
    }

    /** The factory under the name that the dialog and the fragment component use. */
    interface Factory : DuplicateRepairOrderViewModelFactory
}
