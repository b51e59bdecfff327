/*
 * Runs a vehicle search screen. UI events enter through onEvent: a search text of three or more
 * characters starts a debounced fetch through the use case, while a selection or a scanner request
 * becomes a one-shot command on effectsFlow. The nested callback classes each hold the view model
 * and, when invoked with search outcomes, update its state, its cached vehicles and its command
 * channel. A selection can only resolve vehicles from the last successful result, so it depends on
 * a search having completed first.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import androidx.lifecycle.viewModelScope
import app.usecase.VehicleFetchUseCase
import com.raldator.androidapp.app.usecase.runInContext
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.presentation.base.BaseViewModel
import app.resources.ResourceProvider
import browsers.handlers.VehicleBrowserSetup
import com.raldator.androidapp.presentation.browsers.handlers.VehicleListItem
import com.raldator.androidapp.util.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VehicleBrowserViewModel(private val stockNumber:String, resourcesProvider: ResourceProvider, private val searchService: VehicleFetchUseCase):
    BaseViewModel<VehicleListItem>(resourcesProvider) {


    /**
     * Lets the stock number be chosen when the view model is built, while the implementation
     * supplies the other constructor arguments.
     */
    interface VehicleBrowserViewModelFactory{
        fun create(stockNumber: String):VehicleBrowserViewModel
    }

    private var searchJob: Job? = null
    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects, and
     * receiveAsFlow gives each command to only one collector.
     */
    private val effects = Channel<VehicleBrowserCommand>()
    public val effectsFlow = effects.receiveAsFlow()
    /**
     * Last search results, kept so that SelectVehicle can map an id back to the full Vehicle.
     */
    private var vehicles = listOf<Vehicle>()
    init{
        // A preset stock number only fills the search key; no search runs until a BrowseVehicles
        // event arrives.
        if(stockNumber.isBlank()) clearResults()
        else state.update {
            it.copy(searchKey = stockNumber)
        }
    }

    fun onEvent(event: VehicleBrowserEvent){
        Logger2.instance.log("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when(event){
                is VehicleBrowserEvent.BrowseVehicles -> {
                    val searchKey = event.searchKey
                    resetSearch()

                    state.update {
                        it.copy(searchKey = searchKey)
                    }
                    // Cancelling the pending job means only the last text typed is searched:
                    // typing abc and then abcd within 300 ms cancels the abc job during its delay.
                    searchJob?.cancel()
                    // Queries shorter than three characters clear the list instead of searching
                    if(searchKey.length < 3) {
                        clearResults()
                        state.update { it.copy(vehicles = emptyList()) }
                        return@launch
                    }
                    searchJob = viewModelScope.launch {
                        // Debounce typing before starting the search
                        delay(300)
                        searchService.runInContext(searchKey, VehicleBrowserSetup(0, this@VehicleBrowserViewModel))
                    }
                }
                is VehicleBrowserEvent.SelectVehicle -> {
                    val sc = event.vehicleId
                    val vehicle = vehicles.find { it.vehicleId == sc }
                    // An id not found in the last results is ignored and sends no command.
                    if(vehicle != null) effects.send(VehicleBrowserCommand.GetVehicle(vehicle))
                }

                VehicleBrowserEvent.NavigateToVinScanner -> {
                    effects.send(VehicleBrowserCommand.NavigateToVinScanner)
                }
            }
        }
    }
    class DebouncedSearchCoroutine{
        class SearchSuccessCoroutine(private val viewModel: VehicleBrowserViewModel):suspend (List<Vehicle>) -> Unit{
            override suspend fun invoke(p1: List<Vehicle>) {
                viewModel.state.update { it.copy(isLoading = true) }
            }
        }
        class SearchErrorCoroutine(private val viewModel: VehicleBrowserViewModel):suspend (Exception, List<Vehicle>, Boolean) -> Unit{
            override suspend fun invoke(error: Exception, list: List<Vehicle>, flag: Boolean) {
                viewModel.state.update { it.copy(isLoading = false) }
                // A null exception message becomes an empty error text.
                viewModel.effects.send(VehicleBrowserCommand.ShowError(error.message ?: ""))
            }
        }
        class SearchResultsCombineCoroutine(private val viewModel: VehicleBrowserViewModel):suspend (List<Vehicle>, Boolean) -> Unit{
            override suspend fun invoke(x: List<Vehicle>, flag: Boolean) {
                // The cache is replaced before the list is published, so later selections match
                // the items now shown.
                viewModel.vehicles = x
                viewModel.state.update { it.copy(isLoading = false) }
                // An empty result still clears loading, then shows the base class's empty state
                // and publishes an empty list.
                if(!x.any()) viewModel.showEmptyState()
                viewModel.state.update {
                    it.copy(vehicles = x.map { p -> VehicleListItem(p.vehicleId,p.stockCode,p.image,p.yearModel) })
                }
            }
        }
    }
}
