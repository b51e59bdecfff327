/*
 * Turns a failed stats request into screen state: loading is switched off and retry is enabled,
 * while the last figures and leaderboard are kept.
 */
package app.stats

import com.raldator.androidapp.presentation.stats.StatsViewModel
import app.usecase.GetStatsResult
import kotlinx.coroutines.flow.update

suspend fun StatsViewModel.setErrorState() {
    _state.update {
        StatsState.copyWithFlags(it, flagIsLoading = false, flagIsRetryEnabled = true)
    }
}

/** setErrorState as the stats request's failure callback (ResultCallbacks.onError). */
class GetStatsErrorContinuation(private val viewModel: StatsViewModel) {
    /**
     * The error, any result and the success flag are not read, so every failure causes the same
     * change.
     */
    suspend fun invoke(error: Exception, result: GetStatsResult?, successful: Boolean) = viewModel.setErrorState()
}
