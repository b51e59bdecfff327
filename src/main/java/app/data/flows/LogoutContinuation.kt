/*
 * Calls the repository api's logout for one user and returns the unwrapped Retrofit response.
 */
package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

suspend fun logoutContinuation(
    repository: AuthenticationRepositoryImpl,
    userId: Long
): Response<UserResponse> {
    return repository.api.logout(userId)
}
