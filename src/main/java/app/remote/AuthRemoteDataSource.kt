package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class AuthRemoteDataSource(raldaTorService: RaldaTorService) : BaseDataSource() {
    /**
     * Auth lambdas use this instead of VideoRemoteDataSource; both wrap a RaldaTorService.
     */
    val service: RaldaTorService = raldaTorService

    /** [authorization] is the whole header value ("Bearer <token>"): login runs before a session is stored. */
    suspend fun updateDeviceId(authorization: String, userId: Long, os: String, deviceId: String): Response<UserResponse> =
        UpdateDeviceIdLambda(this, authorization, userId, os, deviceId)()

    suspend fun logout(userId: Long): Response<UserResponse> = LogoutLambda(this, userId)()
}
