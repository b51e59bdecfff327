/*
 * Turns user events on one vehicle's link list into one-shot effects for the screen. Init builds
 * the state once from the vehicle's links, each tagged with its list index, plus the session's
 * AutoBio flag. onEvent launches a coroutine per event and sends the matching effect through a
 * rendezvous channel, so each send suspends until a collector receives it.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldator.androidapp.domain.entity.Vehicle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import items.LinkItem

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import logging.Logger

import app.recording.RecordingSessionController

import state.SendVehicleState

class SendVehicleViewModel @AssistedInject constructor(
    @Assisted val vehicle: Vehicle,
    sessionController: RecordingSessionController
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(vehicle: Vehicle): SendVehicleViewModel
    }

    private val stateFlow = MutableStateFlow(SendVehicleState())
    val state = stateFlow.asStateFlow()

    private val effects = Channel<SendVehicleEffect>()
    /**
     * receiveAsFlow hands each effect to a single collector rather than broadcasting it.
     */
    val effectFlow = effects.receiveAsFlow()

    val session = sessionController.session

    init {
        stateFlow.update {
            // Each LinkItem id is its index in linkList, which the SendVehicleLink position later
            // indexes back into; the AutoBio flag is read once here and is not updated when the
            // session changes.
            SendVehicleState(
                links = vehicle.linkList.mapIndexed { i, v -> LinkItem(i, v.text) },
                isLoading = it.isLoading,
                isAutoBioEnabled = session.value.isAutoBioEnabled
            )
        }
    }

    fun onEvent(event: SendVehicleEvent) {
        Logger.log("onEvent() called with: event = [$event]")

        viewModelScope.launch {
            when (event) {
                is SendVehicleEvent.Dismiss -> {
                    effects.send(SendVehicleEffect.Dismiss)
                }

                is SendVehicleEvent.SendVehicleLink -> {
                    // For example, position 2 sends linkList[2].value, the link value rather than
                    // the text shown in the list.
                    effects.send(
                        SendVehicleEffect.SendVehicleLink(vehicle.linkList[event.position].value)
                    )
                }

                is SendVehicleEvent.SendAutoBio -> {
                    effects.send(SendVehicleEffect.SendAutoBio(vehicle.vehicleId))
                }
            }
        }
    }

}
