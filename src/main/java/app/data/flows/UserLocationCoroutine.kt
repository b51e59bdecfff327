package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse

class UserLocationCoroutine(
    private val repository: UserRepositoryImpl,
    private val userId: Long,
    private val franchiseLocationId: Long
) : suspend () -> Resource<UserResponse?> {
    /**
     * Sends the new franchise location for userId; the Resource carries the returned, possibly
     * null, user response.
     */
    override suspend fun invoke(): Resource<UserResponse?> = repository.franchiseDataSource.getResourceResult {
        repository.franchiseDataSource.updateUserLocation(
            userId, franchiseLocationId
        )


    }
}
