package app.stats

import com.raldator.androidapp.presentation.stats.StatsViewModel
import kotlinx.coroutines.flow.update

suspend fun StatsViewModel.setLoadingState() {
    // Keeps loaded data; update may rerun this lambda under contention.
    _state.update {
        StatsState.copyWithFlags(it, flagIsLoading = true, flagIsRetryEnabled = false)
    }
}
