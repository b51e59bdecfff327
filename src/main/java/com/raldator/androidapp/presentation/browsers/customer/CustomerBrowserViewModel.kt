/*
 * Drives the customer picker: search text arrives through onEvent, is debounced and sent to the
 * customers use case, and the results land in the UI state as CustomerItem rows. One-off outcomes,
 * a picked customer or an error message, go out through a channel-backed flow rather than state,
 * so each is delivered once. Searches shorter than three characters skip the query and call
 * loadCustomers instead, which also runs at construction.
 */
package com.raldator.androidapp.presentation.browsers.customer

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.CustomerItem
import app.resources.ResourceProvider
import timber.log.Timber
import app.usecase.GetCustomersUseCase
import usecase.runInContext

class CustomerBrowserViewModel(
    resourcesProvider: ResourceProvider,
    private val customerRepository: GetCustomersUseCase,
) : BaseViewModel<CustomerItem>(resourcesProvider) {
    /**
     * Rendezvous channel: send suspends until a collector takes the effect, and receiveAsFlow
     * hands each effect to a single collector, so an effect is consumed once rather than replayed.
     */
    private val effectChannel = Channel<CustomerBrowserEffect>()
    val effects = effectChannel.receiveAsFlow()

    init {
        loadCustomers()
    }

    private var searchJob: Job? = null

    fun onEvent(event: CustomerBrowserEvent) {
        Timber.d("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                is CustomerBrowserEvent.BrowseCustomers -> {
                    val searchKey = event.searchKey
                    // Cancelling the previous search first means only the latest keystroke's query
                    // survives; for example, typing "abc" and then "abcd" within 300 ms cancels
                    // the "abc" job during its delay.
                    searchJob?.cancel()
                    // Below three characters, for example "ab", the list is cleared, loading is
                    // turned off and loadCustomers runs instead of a search.
                    if (searchKey.length < 3) {
                        state.update {
                            it.copy(
                                searchKey = searchKey,
                                isLoading = false,
                                customers = emptyList(),
                            )
                        }
                        loadCustomers()
                        return@launch
                    }
                    searchJob = viewModelScope.launch {
                        resetError()
                        // The search key is stored before the delay, so the field shows it even if
                        // this job is later cancelled.
                        state.value = uiState.flow.value.copy(searchKey = searchKey)
                        // Debounce keystrokes before querying
                        delay(300L)
                        customerRepository.runInContext(searchKey) {
                            onLoading { _ ->
                                state.update {
                                    it.copy(
                                        isLoading = true,
                                    )
                                }
                            }
                            onError { error, _, _ ->
                                state.update {
                                    it.copy(isLoading = false)
                                }
                                // A null error message becomes an empty string in the effect.
                                effectChannel.send(CustomerBrowserEffect.ShowError(error.message.orEmpty()))
                            }
                            onSuccess { customers, _ ->
                                if (customers.isEmpty()) {
                                    // Empty results still fall through, replacing the list with an
                                    // empty one.
                                    onEmptyResults()
                                }
                                state.update {
                                    // Maps the use case's telephone field onto CustomerItem.phone.
                                    it.copy(
                                        customers = customers.map { customer ->
                                            CustomerItem(
                                                id = customer.id,
                                                name = customer.name,
                                                email = customer.email,
                                                phone = customer.telephone,
                                            )
                                        },
                                        isLoading = false,
                                    )
                                }
                            }
                        }
                    }
                }

                is CustomerBrowserEvent.SelectCustomer -> {
                    // Looks up the id only in the currently displayed list; an unknown id emits
                    // nothing.
                    val customer = uiState.flow.value.customers.firstOrNull { it.id == event.customerId }
                    if (customer != null) {
                        effectChannel.send(
                            CustomerBrowserEffect.CustomerSelected(
                                customerId = customer.id,
                                customerName = customer.name,
                                customerEmail = customer.email,
                                customerPhoneNumber = customer.phone,
                            ),
                        )
                        return@launch
                    }
                }
            }
        }
    }
}
