package app.remote

class GetUserCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
) {
    /**
     * The user id is bound at construction, and invoke takes no arguments.
     */
    suspend operator fun invoke() = repository.raldaTorService.getUser(userId)
}
