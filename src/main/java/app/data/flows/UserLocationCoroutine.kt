package app.data.flows

import app.model.Result

import com.raldator.androidapp.data.raw.UserResponse

class UserLocationCoroutine(
    private val repository: UserRepositoryImpl,
    private val userId: Long,
    private val franchiseLocationId: Long
) : suspend () -> Result<UserResponse> {
    /**
     * Sends the new franchise location for userId; the Result carries the returned user
     * response.
     */
    override suspend fun invoke(): Result<UserResponse> = repository.franchiseDataSource.getResourceResult {
        repository.franchiseDataSource.updateUserLocation(
            userId, franchiseLocationId
        )


    }
}
