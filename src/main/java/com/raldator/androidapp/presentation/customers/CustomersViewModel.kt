/*
 * Keeps the customer list screen's state and turns user actions into list loads, use-case calls or
 * one-shot navigation events. Every action goes through onEvent, which launches a coroutine in
 * viewModelScope. List loads go through loadCustomers, which remembers the last requested search
 * key and filter and cancels the previous load job. UI state lives in searchState and is exposed
 * read-only as uiState, while navigation and error events are sent on eventChannel and consumed as
 * events. A collector started in init triggers a list load for the first session and whenever the
 * session's franchiseId changes.
 */
package com.raldator.androidapp.presentation.customers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.raldator.androidapp.domain.entity.CustomerListFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.recording.NotificationHandler
import customers.CustomerListLoader
import customers.CustomersState
import usecase.GetAllCustomers
import app.usecase.GetCustomerUseCase
import app.recording.RecordingSessionController
import usecase.runInContext

class CustomersViewModel(
    private val customerListRepository: GetAllCustomers,
    private val customerRepository: GetCustomerUseCase,
    private val sessionStore: RecordingSessionController,
    private val notificationManager: NotificationHandler,
) : ViewModel() {
    private val searchState = MutableStateFlow(CustomersState())
    val uiState = searchState.asStateFlow()

    /**
     * Seeded from the initial state and then overwritten only by loadCustomers, not by later
     * changes to uiState.
     */
    private var pendingSearchKey = uiState.value.searchKey
    private var pendingFilter = uiState.value.activeFilter

    /**
     * Internal so UnassignErrorCoroutine can send ShowError. A default Channel has no buffer, so
     * each send suspends until a collector of events takes it, and receiveAsFlow hands each event
     * to a single collector.
     */
    internal val eventChannel = Channel<CustomerNavigation>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Last franchiseId seen; while it is null, every session emission triggers a load.
     */
    private var lastSessionId: Long? = null

    private var searchJob: Job? = null

    init {
        // Reload the list whenever the session's id changes
        viewModelScope.launch {
            // collectLatest cancels handling of a previous session if a newer one arrives first.
            sessionStore.session.collectLatest { session ->
                session.franchiseId.let { sessionId ->
                    if (lastSessionId == null || sessionId != lastSessionId) {
                        lastSessionId = sessionId
                        onEvent(CustomerListAction.GetCustomerList)
                    }
                }
            }
        }
    }

    /**
     * Defaults are the most recently requested values, so a search keeps the last requested filter
     * and a filter change keeps the last requested search key.
     */
    private fun loadCustomers(
        searchKey: String = pendingSearchKey,
        filter: CustomerListFilter = pendingFilter,
    ) {
        pendingSearchKey = searchKey
        pendingFilter = filter
        // Cancelling stops an older load's coroutine if it is still running, so only the newest
        // request proceeds.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            CustomerListLoader(
                customerListRepository = customerListRepository,
                eventChannel = eventChannel,
                searchState = searchState,
                filter = filter,
                searchKey = searchKey,
            )
        }
    }

    /** onEvent under the name the click handlers and result callbacks call it by. */
    fun onAction(action: CustomerListAction) = onEvent(action)

    fun onEvent(event: CustomerListAction) {
        Logger.debug("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine, so onEvent returns at once even when a send has to
        // wait for a collector.
        viewModelScope.launch {
            when (event) {
                CustomerListAction.GetCustomerList -> {
                    loadCustomers()
                }

                CustomerListAction.NavigateToRecordVideo -> {
                    eventChannel.send(CustomerNavigation.NavigateToRecordVideo)
                }

                CustomerListAction.NavigateToContacts -> {
                    eventChannel.send(CustomerNavigation.NavigateToContacts)
                }

                is CustomerListAction.NavigateToMessages -> {
                    eventChannel.send(CustomerNavigation.NavigateToMessages(event.customerId))
                }

                is CustomerListAction.OpenAddCustomerDialog -> {
                    eventChannel.send(
                        CustomerNavigation.OpenAddCustomerDialog(
                            event.customerName,
                            event.customerEmail,
                            event.customerPhoneNumber
                        )
                    )
                }

                is CustomerListAction.OpenConfirmDeleteCustomerDialog -> {
                    eventChannel.send(CustomerNavigation.OpenConfirmDeleteCustomerDialog(event.position))
                }

                CustomerListAction.OpenFilterMenuDialog -> {
                    eventChannel.send(CustomerNavigation.OpenFilterMenuDialog)
                }

                is CustomerListAction.Search -> {
                    // Only the key changes; the filter falls back to the last requested one.
                    loadCustomers(searchKey = event.searchKey)
                }

                is CustomerListAction.UnAssign -> {
                    // Nested launch: the outer coroutine ends without waiting for the unassign
                    // call, and any error is passed to UnassignErrorCoroutine, which sends a
                    // ShowError event.
                    viewModelScope.launch {
                        runInContext(
                            useCase = customerRepository,
                            params = event.customerId,
                            configurator = { onError { error, _, _ -> UnassignErrorCoroutine(this@CustomersViewModel)(error) } }
                        )
                    }
                }

                is CustomerListAction.ApplyFilter -> {
                    // Clear the shown list before loading with the new filter
                    searchState.update {
                        // Builds a new state from defaults and keeps only the current searchKey
                        // and activeFilter, so the empty PagingData clears the shown list and
                        // every other field resets.
                        CustomersState(
                            searchKey = it.searchKey,
                            activeFilter = it.activeFilter,
                            customerListPagingData = PagingData.empty()
                        )
                    }

                    // The key falls back to the last requested one; for example, after
                    // Search("ab"), ApplyFilter(F) loads with "ab" and F.
                    loadCustomers(filter = event.filter)
                }

                CustomerListAction.RemoveMessageNotifications -> {
                    notificationManager.dismiss()
                }
            }
        }
    }
}
