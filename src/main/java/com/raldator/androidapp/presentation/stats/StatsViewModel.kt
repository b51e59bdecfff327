/*
 * Holds the stats screen state as a StateFlow and loads it through the injected use case. A load
 * starts in init and again on each LoadEvent. Each load runs in viewModelScope and passes its
 * result to an OptionOrStatsResultHandler that is given this view model.
 */
package com.raldator.androidapp.presentation.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.send_video.callbacks.OptionOrStatsResultHandler
import app.stats.StatsState
import app.usecase.GetStatsUseCase
import app.usecase.SuspendUseCase
import com.raldator.androidapp.util.logging.Logger2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StatsViewModel @Inject constructor(
    private val repository: GetStatsUseCase,
) : ViewModel() {

    /**
     * Internal, so other code in the module can write it; the UI only reads the read-only state
     * below.
     */
    internal val _state = MutableStateFlow<StatsState>(StatsState())
    val state = _state.asStateFlow()
    init {
        onEvent(StatsEvent.LoadEvent)
    }

    fun onEvent(event: StatsEvent) {
        Logger2.instance.log("onEvent() called with: event = [$event]")
        viewModelScope.launch {
            when (event) {
                StatsEvent.LoadEvent -> {
                    SuspendUseCase.runInContext(
                        useCase = repository,
                        param = Unit,
                        handler = OptionOrStatsResultHandler(1, this@StatsViewModel)::invoke
                    )
                }
            }
        }
    }
}
