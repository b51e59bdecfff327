/*
 * Suspend call object passing a user id and a Long latitude to updateUserLocation on the service,
 * returning the raw response.
 */
package app.remote

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class UpdateUserLocationCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
    private val latitude: Long,
) : suspend () -> Response<UserResponse> {
    override suspend fun invoke(): Response<UserResponse> = repository.raldaTorService.updateUserLocation(userId, latitude)
}
