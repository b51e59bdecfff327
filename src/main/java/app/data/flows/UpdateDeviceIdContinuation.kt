/*
 * Sends a user's device id and model through the repository api, prefixing the token with "Bearer
 * ", and returns the raw response.
 */
package app.data.flows

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

suspend fun updateDeviceIdContinuation(
    repository: AuthenticationRepositoryImpl,
    token: String,
    userId: Long,
    deviceId: String,
    deviceModel: String
): Response<UserResponse> {
    return repository.api.updateDeviceId(
        "Bearer $token",
        userId,
        deviceId,
        deviceModel
    )
}
