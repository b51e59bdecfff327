package app.data.flows

import app.model.Result

import com.raldator.androidapp.data.raw.LeaderBoardResponse

class LeaderBoardsCoroutine(private val repository: UserRepositoryImpl, private val userId: Long) :
     (suspend () -> Result<LeaderBoardResponse>) {
    /**
     * Fetches leaderboards for userId, returned as a Result rather than a raw response.
     */
    override suspend fun invoke(): Result<LeaderBoardResponse> =
        repository.franchiseDataSource.getResourceResult {
            repository.franchiseDataSource.getLeaderboards(
                userId
            )
        }
}
