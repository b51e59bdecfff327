/*
 * Bundles the weekly upload count, target, percentage progress and leaderboard entries into one
 * immutable stats value.
 */
package app.usecase

import app.model.LeaderBoard

data class GetStatsResult(
    val uploadedVideos: Int,
    val target: Int,
    val progress: Int,
    val leaderBoardList: List<LeaderBoard>
) {
    override fun toString() =
        "GetStatsUseCaseResult(uploadedVideos=$uploadedVideos, target=$target, progress=$progress, leaderBoardList=$leaderBoardList)"
}
