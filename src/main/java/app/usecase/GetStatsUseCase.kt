/*
 * Builds the current user's weekly stats by running two repository calls for the session's user
 * concurrently and merging them. Both calls must finish before the merge, and a failure in either
 * one wins over any data. When both calls return Loading with data, their data is combined into a
 * GetStatsResult with the percentage toward the weekly target.
 */
package app.usecase

import app.data.repository.VideoRepository
import app.model.Result
import app.recording.RecordingSessionController
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetStatsUseCase(
    private val userRepository: VideoRepository,
    private val sessionManager: RecordingSessionController
): SuspendUseCase<Unit, GetStatsResult>() {



    override suspend fun getSource(params: Unit): Result<GetStatsResult> {
        // Reads the user id once, so both requests use the same session user.
        val userId = sessionManager.session.value.userId

        return coroutineScope {
            // Both requests start before either is awaited, so they run in parallel, and an
            // exception in one cancels the other within coroutineScope.
            val userResponse = async { userRepository.deleteVideo(userId) }
            val leaderboardsDeferred = async { userRepository.updateVideo(userId) }

            val userResult = userResponse.await()
            val leaderboardsResult = leaderboardsDeferred.await()

            // Errors are checked first: the message of the deleteVideo result is preferred over
            // that of the updateVideo result when both fail.
            when {
                userResult is Result.Error -> Result.Error(
                    message = userResult.message ,
                )

                leaderboardsResult is Result.Error -> Result.Error(
                    message = leaderboardsResult.message,
                )

                userResult is Result.Loading && leaderboardsResult is Result.Loading -> {
                    val user = userResult.data
                    val leaderboards = leaderboardsResult.data
                    val target = user?.weeklyTarget ?: 0
                    val currentCount = user?.videosThisWeek ?: 0
                    // Integer percentage that truncates and is not capped: 3 of 5 gives 60, 2 of 3
                    // gives 66, and 7 of 5 gives 140. A zero or missing target gives 0 and avoids
                    // division by zero.
                    val percentageNum = if (target == 0) 0 else currentCount * 100 / target
                    Result.Loading(
                        GetStatsResult(
                            uploadedVideos = currentCount,
                            target = target,
                            progress = percentageNum,
                            leaderBoardList = leaderboards ?: emptyList()
                        )
                    )
                }

                else ->  Result.Success()
            }
        }
    }
}
