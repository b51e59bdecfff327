/*
 * Suspend call object returning the raw Retrofit response of the service's leaderboard request for
 * a user id.
 */
package app.remote

import com.raldator.androidapp.data.raw.LeaderBoardResponse
import retrofit2.Response

class GetLeaderBoardsCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
) : suspend () -> Response<LeaderBoardResponse> {
    override suspend fun invoke(): Response<LeaderBoardResponse> = repository.raldaTorService.getLeaderBoards(userId)
}
