package app.stats

import com.raldator.androidapp.presentation.stats.StatsViewModel
import kotlinx.coroutines.flow.update

suspend fun StatsViewModel.setErrorState() {
    // Ends loading and enables retry while keeping previously loaded data.
    _state.update {
        StatsState.copyWithFlags(it, flagIsLoading = false, flagIsRetryEnabled = true)
    }
}
