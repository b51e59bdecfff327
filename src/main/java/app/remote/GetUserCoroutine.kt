/*
 * Suspend call object returning the raw Retrofit response of the service's getUser request for an
 * id.
 */
package app.remote

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class GetUserCoroutine(
    private val repository: UserRemoteDataSource,
    private val userId: Long,
) : suspend () -> Response<UserResponse> {
    override suspend fun invoke(): Response<UserResponse> = repository.raldaTorService.getUser(userId)
}
