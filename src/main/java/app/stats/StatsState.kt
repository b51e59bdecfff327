/*
 * Describes what the stats screen shows: loading and retry flags, uploaded videos against the
 * weekly target, progress and leaderboard rows. The nullable counts and list default to null until
 * a result is applied.
 */
package app.stats

data class StatsState(
    val isLoading: Boolean = false,
    val uploadedVideos: Int? = null,
    val weeklyVideosTarget: Int? = null,
    val uploadVideosProgress: Int = 0,
    val leaderBoardEntityViewList: List<LeaderBoardUserViewEntity>? = null,
    val isRetryScreenEnabled: Boolean = false
) {
    companion object {
        /**
         * Keeps all loaded data and replaces only the two flags. For example, a state with
         * uploadedVideos 3 copied with true and false becomes loading with 3 kept and retry off.
         */
        fun copyWithFlags(stateToCopy: StatsState, flagIsLoading: Boolean, flagIsRetryEnabled: Boolean): StatsState {
            return StatsState(
                isLoading = flagIsLoading,
                uploadedVideos = stateToCopy.uploadedVideos,
                weeklyVideosTarget =stateToCopy.weeklyVideosTarget,
                uploadVideosProgress = stateToCopy.uploadVideosProgress,
                leaderBoardEntityViewList = stateToCopy.leaderBoardEntityViewList,
                isRetryScreenEnabled = flagIsRetryEnabled
            )
        }
    }
}
