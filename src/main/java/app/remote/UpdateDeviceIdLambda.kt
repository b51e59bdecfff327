/*
 * Forwards a user's device registration to updateDeviceId when invoked, passing the token, the
 * user id and the two strings in constructor order.
 */
package app.remote

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class UpdateDeviceIdLambda(
    private val dataSource: AuthRemoteDataSource,
    private val authToken:String,
    private val userId:Long,
    private val deviceId:String,
    private val pushToken: String
) : suspend () -> Response<UserResponse> {
    override suspend fun invoke(): Response<UserResponse> =dataSource.service.updateDeviceId(authToken,userId,deviceId,pushToken)
}
