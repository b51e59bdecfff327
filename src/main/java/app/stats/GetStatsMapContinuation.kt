/*
 * Replaces the stats state with a freshly loaded result, which also clears the loading and retry
 * flags.
 */
package app.stats

import app.usecase.GetStatsResult
import com.raldator.androidapp.presentation.stats.StatsViewModel
import kotlinx.coroutines.flow.update

suspend fun StatsViewModel.applyStatsResult(result: GetStatsResult) {
    _state.update {
        // A new state is built rather than copied, with all six fields set here, so nothing from
        // the previous state survives.
        StatsState(
            isLoading = false,
            uploadedVideos = result.uploadedVideos,
            weeklyVideosTarget = result.target,
            uploadVideosProgress = result.progress,
            leaderBoardEntityViewList = result.leaderBoardList.map {
                // The leaderboard position is also used as the row id, so two entries sharing a
                // position get the same id.
                LeaderBoardUserViewEntity(
                    id = it.position,
                    position = it.position,
                    videosThisWeek = it.videosThisWeek,
                    name = it.name,
                    hasManager = it.hasManager
                )
            },
            isRetryScreenEnabled = false
        )
    }
}

/** applyStatsResult as the stats request's result callback (ResultCallbacks.onProgress). */
class GetStatsMapContinuation(private val viewModel: StatsViewModel) {
    /**
     * The cached flag is not read, so cached and fresh results are applied alike.
     */
    suspend fun invoke(result: GetStatsResult, cached: Boolean) = viewModel.applyStatsResult(result)
}
