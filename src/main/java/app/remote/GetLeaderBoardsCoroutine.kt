package app.remote

class GetLeaderBoardsCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
) {
    /**
     * The user id is fixed per instance, so use a new instance for each user.
     */
    suspend operator fun invoke() = repository.raldaTorService.getLeaderBoards(userId)
}
