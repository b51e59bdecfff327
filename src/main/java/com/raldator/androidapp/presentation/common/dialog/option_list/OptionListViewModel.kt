package com.raldator.androidapp.presentation.common.dialog.option_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.OptionItem
import model.OptionListState

/**
 * Holds the dialog state and relays option selections to the screen as one-off actions.
 */
internal class OptionListViewModel(title: String, description: String, resultKey: String, options: List<String>) : ViewModel() {
    private val _state = MutableStateFlow(
        OptionListState(
            title = title,
            description = description,
            resultKey = resultKey,
            options = emptyList(),
        )
    )
    val uiState = _state.asStateFlow()
    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow gives each
     * action to one collector only, so a selection is delivered once and never replayed.
     */
    private val eventChannel = Channel<OptionListAction>()
    val events = eventChannel.receiveAsFlow()

    init {
        // Each option's id is its list index, matching the position that SelectOption later
        // carries back.
        _state.update {
            it.copy(
                options = options.mapIndexed { index, option ->
                    OptionItem(index, option)
                },
            )
        }
    }

    fun onEvent(event: OptionListEvent) {
        when (event) {
            is OptionListEvent.SelectOption -> viewModelScope.launch {
                eventChannel.send(OptionListAction.SelectOption(event.position))
            }
        }
    }

    interface Factory {
        fun create(title: String, description: String, resultKey: String, options: List<String>): OptionListViewModel
    }
}
