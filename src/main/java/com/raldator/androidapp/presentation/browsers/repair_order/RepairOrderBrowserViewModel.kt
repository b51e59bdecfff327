/*
 * Drives a repair order search screen. The UI sends events to onEvent, and the view model writes
 * the search key, the loading flag and the result rows into the state it inherits from
 * BaseViewModel. One-off effects go out through a channel exposed as events. A search runs only
 * for keys of three or more characters, after a 300 ms pause, and each new key cancels any pending
 * search. The last complete result list is kept so that a later SelectRepairOrder can find the
 * order by id and emit it as an effect.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import common.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.invoke
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.presentation.common.TitleSubtitleViewEntity
import app.usecase.BrowseTalneNoParams
import app.usecase.RepairOrderFilterUseCase

@HiltViewModel(assistedFactory = RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory::class)
class RepairOrderBrowserViewModel @AssistedInject constructor(
    @Assisted private val repairOrderNumber: String,
    resourcesProvider: app.ResourceProvider,
    private val repairOrderFilterUseCase: RepairOrderFilterUseCase
) : BaseViewModel<TitleSubtitleViewEntity>(resourcesProvider) {

    /**
     * The channel has default rendezvous capacity, so send suspends until a collector receives,
     * and receiveAsFlow delivers each effect to only one collector.
     */
    private val eventFlow = Channel<RepairOrderBrowserEffect>()
    val events = eventFlow.receiveAsFlow()

    /**
     * Holds the domain results of the last finished search. SelectRepairOrder looks ids up here,
     * so the list stays empty until some search ends.
     */
    private var talneNo: List<RepairOrderSimplified> = listOf()
    private var searchJob: Job? = null

    /**
     * Seeds the search field with the given order number; no search starts until a
     * BrowseTalneNo event arrives.
     */
    init {
        state.update {
            it.copy(
                searchKey = repairOrderNumber
            )
        }
    }

    @AssistedFactory
    interface BrowserViewModelAssistedFactory {
        fun create(orderNumber: String): RepairOrderBrowserViewModel
    }

    fun onEvent(event: RepairOrderBrowserEvent) {
        Logger.debug("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine on viewModelScope, so channel sends and the use
        // case call can suspend without blocking the caller.
        viewModelScope.launch {
            when (event) {
                is RepairOrderBrowserEvent.BrowseTalneNo -> {
                    val searchKey = event.searchKey
                    // The job is cancelled before the length check, so shortening the key also
                    // drops a search still waiting: typing "abc" and then "ab" within 300 ms runs
                    // no search for "abc".
                    searchJob?.cancel()
                    state.update {
                        it.copy(searchKey = searchKey)
                    }
                    // An empty key, "a" or "ab" takes this branch, while "abc" goes on to search.
                    if (searchKey.length < 3) {
                        // if the search key is less than 3 characters, we clear the results
                        clearResults()
                        state.update {
                            it.copy(
                                isLoading = false,
                                talneNo = listOf()
                            )
                        }
                    } else {
                        showLoading()
                        // The job is stored so the next BrowseTalneNo can cancel it. Cancelling
                        // during the delay means the use case is never called for an outdated key.
                        searchJob = viewModelScope.launch {
                            // debounce typing before searching
                            delay(300L)
                            repairOrderFilterUseCase.invoke(
                                BrowseTalneNoParams(
                                    searchKey,
                                    RepairOrderFilter.ALL
                                )
                            ) {
                                onSuccess { _, _ ->
                                    // partial result received, still loading
                                    state.update { it.copy(isLoading = true) }
                                }
                                // isLoading is cleared before the send, which may suspend. A null
                                // error message is sent as an empty string.
                                onFailure { error, _, _ ->
                                    state.update { it.copy(isLoading = false) }
                                    eventFlow.send(RepairOrderBrowserEffect.ShowError(error.message ?: ""))
                                }
                                end { foundTalneNo, _ ->
                                    talneNo = foundTalneNo
                                    state.update {
                                        it.copy(
                                            isLoading = false
                                        )
                                    }
                                    // An empty result shows the empty state, and the row list
                                    // below is still replaced, in this case with an empty list.
                                    if (foundTalneNo.isEmpty()) showEmptyState()
                                    state.update {
                                        it.copy(
                                            talneNo = foundTalneNo.map { repairOrder ->
                                                TitleSubtitleViewEntity(
                                                    repairOrder.repairOrderNumber,
                                                    repairOrder.customerName,
                                                    repairOrder.id
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is RepairOrderBrowserEvent.SelectRepairOrder -> {
                    // An id that is not in the last results, for example when no search has
                    // finished yet, ends the coroutine without emitting any effect.
                    val repairOrder =
                        talneNo.firstOrNull { it.id == event.repairOrderId } ?: return@launch
                    eventFlow.send(RepairOrderBrowserEffect.ShowRepairOrder(repairOrder))
                }
            }
        }
    }

}
