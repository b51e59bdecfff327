/*
 * Holds the option dialog's title, description, result key and options in a state flow, and turns
 * a selection event into a one-off action on a separate flow. The initial state has no options,
 * and `init` fills them in, each paired with its position in the list. A selection is sent from
 * the view-model scope, so each pick reaches exactly one collector of `sideEffect`, in the order
 * picks were made.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.OptionItem
import model.OptionListState

internal class OptionListViewModel(title: String, description: String, resultKey: String, options: List<String>) : ViewModel() {
    /**
     * The options start empty here and are filled by `init`, so the state's first value has no
     * options.
     */
    private val _state = MutableStateFlow(
        OptionListState(
            title = title,
            description = description,
            resultKey = resultKey,
            options = emptyList(),
        )
    )
    val state = _state.asStateFlow()
    /**
     * The channel has the default rendezvous capacity, so `send` suspends until a collector takes
     * the action. Because of `receiveAsFlow`, each action is delivered to only one collector.
     */
    private val eventChannel = Channel<OptionListAction>()
    val sideEffect = eventChannel.receiveAsFlow()

    init {
        _state.update {
            // Each option keeps its index, so `["A", "B"]` becomes `OptionItem(0, "A")` and
            // `OptionItem(1, "B")`.
            it.copy(
                options = options.mapIndexed { index, option ->
                    OptionItem(index, option)
                },
            )
        }
    }

    /**
     * The position is passed on unchanged and is not checked against the options.
     */
    fun onEvent(event: OptionListEvent) {
        when (event) {
            is OptionListEvent.SelectOption -> viewModelScope.launch {
                // This is launched in `viewModelScope`, so a send still waiting for a collector is
                // cancelled when the view model is cleared.
                eventChannel.send(OptionListAction.SelectOption(event.position))
            }
        }
    }

    /**
     * Implementations receive the already unpacked arguments; `provideFactory` wraps one of them
     * for `ViewModelProvider`.
     */
    interface Factory {
        fun create(title: String, description: String, resultKey: String, options: List<String>): OptionListViewModel
    }

    companion object {
        /**
         * The view-model factory for an option list dialog, from the arguments OptionListDialog.newInstance
         * wrote: the options, the result key, and the title and extra text (empty when not given).
         */
        fun provideFactory(factory: Factory, arguments: Bundle): ViewModelProvider.Factory =
            OptionListViewModelFactory(
                factory = factory,
                options = arguments.getStringArray("OPTION_LIST_KEY").orEmpty().toList(),
                title = arguments.getString("TITLE_KEY").orEmpty(),
                description = arguments.getString("EXTRA_KEY").orEmpty(),
                resultKey = arguments.getString("REQUEST_KEY") ?: "OptionListResult",
            )
    }
}
