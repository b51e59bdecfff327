package app.remote

class UpdateUserLocationCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
    private val latitude: Long,
) {
    /**
     * Both values are captured at construction, and each invoke resends them.
     */
    suspend operator fun invoke() = repository.raldaTorService.updateUserLocation(userId, latitude)
}
