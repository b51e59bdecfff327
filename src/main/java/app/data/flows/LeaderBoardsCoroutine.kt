package app.data.flows

import com.raldator.androidapp.data.raw.LeaderBoardResponse

class LeaderBoardsCoroutine(private val repository: UserRepositoryImpl, private val userId: Long) :
     (suspend () -> Resource<LeaderBoardResponse>) {
    /**
     * Fetches leaderboards for userId, returned as a Resource rather than a raw response.
     */
    override suspend fun invoke(): Resource<LeaderBoardResponse> =
        repository.franchiseDataSource.getResourceResult {
            repository.franchiseDataSource.getLeaderboards(
                userId
            )
        }
}
