/*
 * Marks the stats screen as loading and disables retry, keeping previously loaded figures and
 * leaderboard through copyWithFlags.
 */
package app.stats

import com.raldator.androidapp.presentation.stats.StatsViewModel
import app.usecase.GetStatsResult
import kotlinx.coroutines.flow.update

suspend fun StatsViewModel.setLoadingState() {
    _state.update {
        StatsState.copyWithFlags(it, flagIsLoading = true, flagIsRetryEnabled = false)
    }
}

/** setLoadingState as the stats request's start callback (ResultCallbacks.onValue). */
class GetStatsLoadingContinuation(private val viewModel: StatsViewModel) {
    /**
     * The result argument, possibly null, is not read.
     */
    suspend fun invoke(result: GetStatsResult?) = viewModel.setLoadingState()
}
