/*
 * A view model that turns list actions into either a debounced repair-order search or a one-shot
 * UI effect. Search, filter and retry actions all go through browseTalneNo, which records the
 * requested key and filter, cancels any pending job and launches a new one. That job waits 300 ms,
 * then passes the request to handle with onLoading, onError and onSuccess blocks. Those blocks
 * update one MutableStateFlow, which the screen reads as state. Navigation and dialog actions are
 * sent through a Channel exposed as events, and the init block starts a first search with the
 * default key.
 */
package app.talneno.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.BrowseTalneNoParams
import app.usecase.RepairOrderFilterUseCase
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.NavigateToRepairOrderDetailAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.OpenAddRepairOrderDialogAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.OpenFilterDialogAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.RetryAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.SearchAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListAction.SetFilterAction
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListEffect
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListEffect.NavigateToRepairOrderDetailEffect
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListEffect.OpenAddRepairOrderDialogEffect
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.RepairOrderListEffect.OpenFilterDialogEffect
import com.raldator.androidapp.util.RelativeDateFormatter
import extensions.handle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Log
import talneno.RepairOrderViewEntity
import talneno.TalneNoState

internal class TalneNoViewModel(
    private val context: RepairOrderFilterUseCase,
    private val dateTimeParser: RelativeDateFormatter
) : ViewModel() {

    /**
     * Written only by applySearchState, the onError block and mapTalneNo; outside code sees it
     * read-only through state.
     */
    private val uiState = MutableStateFlow(TalneNoState())


    /**
     * The latest launched search, kept so the next browseTalneNo call can cancel it; null before
     * the first search.
     */
    private var browseJob: Job? = null

    /**
     * Seeded from the default state and updated as soon as a request is made, before its delay, so
     * these can differ from searchKey and activeFilter in uiState while a search is waiting.
     */
    private var pendingSearchKey = uiState.value.searchKey
    private var pendingFilter = uiState.value.activeFilter

    val state = uiState.asStateFlow()

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send in onEvent suspends
     * its coroutine until a collector of events takes the effect; receiveAsFlow gives each effect
     * to just one collector.
     */
    private val eventChannel = Channel<RepairOrderListEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Set only in mapTalneNo, so reading it before the first successful search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var talneNo: List<RepairOrderSimplified>

    init {
        // Init blocks and property initialisers run in declaration order, so uiState and both
        // pending values already exist here and the first search uses the default filter.
        onEvent(SearchAction(state.value.searchKey))
    }

    /**
     * Omitted arguments fall back to the most recently requested values, so a filter change keeps
     * the last requested search key and a search keeps the last requested filter.
     */
    private suspend fun browseTalneNo(
        searchKey: String = pendingSearchKey,
        filter: RepairOrderFilter = pendingFilter
    ) {
        Log.debug("browseTalneNo() called with: searchKey = [$searchKey], filter = [$filter]")
        pendingSearchKey = searchKey
        pendingFilter = filter
        // Example: three keystrokes 100 ms apart launch three jobs; the first two are cancelled
        // during their delay, so only the third reaches the use case, 300 ms after the last
        // keystroke.
        browseJob?.cancel()
        browseJob = viewModelScope.launch {
            // Debounce: a newer call cancels this job while it is still waiting
            delay(300L)
            handle(context, BrowseTalneNoParams(searchKey, filter)) {
                // This is the only place searchKey and activeFilter are written to state, so the
                // state only shows them once a search passes its delay. The old list is
                // cleared to null while loading.
                onLoading { applySearchState(searchKey, filter) }
                // Clears loading and raises the error flag, leaving the rest of the state
                // untouched.
                onError { _, _, _ ->
                    uiState.update { it.copy(isLoading = false, isSearchError = true) }
                }
                onSuccess { talneNoSimplified, _ ->
                    mapTalneNo(talneNoSimplified)
                }
            }
        }
    }

    /** onEvent under the name that the list's click and filter handlers call. */
    fun onAction(event: RepairOrderListAction) = onEvent(event)

    fun onEvent(event: RepairOrderListAction) {
        Log.debug("onEvent() called with: event = [$event]")
        // Each action gets its own coroutine, so a send waiting on the channel holds up only that
        // action and not later ones.
        viewModelScope.launch {
            when (event) {
                is SetFilterAction -> {
                    browseTalneNo(filter = event.filter)
                }

                is SearchAction -> {
                    browseTalneNo(searchKey = event.searchKey)
                }

                RetryAction -> {
                    // Reuses both pending values, which are the last requested ones even if that
                    // request was cancelled before its delay ended.
                    browseTalneNo()
                }

                is NavigateToRepairOrderDetailAction -> {
                    eventChannel.send(
                        NavigateToRepairOrderDetailEffect(event.repairOrderId, event.repairOrderNumber)
                    )
                }

                OpenFilterDialogAction -> {
                    eventChannel.send(OpenFilterDialogEffect)
                }

                OpenAddRepairOrderDialogAction -> {
                    eventChannel.send(OpenAddRepairOrderDialogEffect)
                }
            }
        }
    }

    /**
     * Setting the list to null marks a search in progress, while mapTalneNo writes an empty list
     * for a finished search with no results.
     */
    private fun applySearchState(searchKey: String, filter: RepairOrderFilter) {
        uiState.update {
            it.copy(
                isLoading = true,
                isSearchError = false,
                searchKey = searchKey,
                activeFilter = filter,
                repairOrderViewEntityList = null,
            )
        }
    }

    /**
     * Keeps the raw list in talneNo, then builds one RepairOrderViewEntity per order in the same
     * order. Each entity takes the repair order number as its name, a string and colour resource
     * picked by state, and the opened date formatted by dateTimeParser.
     */
    private fun mapTalneNo(talneNoSimplified: List<RepairOrderSimplified>) {
        talneNo = talneNoSimplified
            uiState.update { state ->
                state.copy(isLoading = false,
                    isSearchError = false,
                    repairOrderViewEntityList = talneNoSimplified.map { repairOrderSimplified ->
                        RepairOrderViewEntity(
                            id = repairOrderSimplified.id,
                            name = repairOrderSimplified.repairOrderNumber,
                            stateName = when (repairOrderSimplified.state) {
                                RepairOrderState.NOT_STARTED -> R.string.ro_state_not_started
                                RepairOrderState.IN_PROGRESS -> R.string.ro_state_in_progress
                                RepairOrderState.COMPLETED -> R.string.ro_state_completed
                                // 0 is Android's null resource id, so OTHER orders carry no label
                                // resource here.
                                RepairOrderState.OTHER -> 0
                            },
                            stateColor = when (repairOrderSimplified.state) {
                                RepairOrderState.NOT_STARTED -> R.color.ro_state_titles_not_started
                                RepairOrderState.IN_PROGRESS -> R.color.ro_state_titles_in_progress
                                RepairOrderState.COMPLETED -> R.color.ro_state_titles_completed
                                // As with the label, OTHER gets the null resource id in place of a
                                // colour.
                                RepairOrderState.OTHER -> 0
                            },
                            date = dateTimeParser.formatRelative(repairOrderSimplified.openedDate)
                        )
                        }
                )
            }
    }
}
