/*
 * Packages a logout request for one user id; invoking it calls logout on the auth data source's
 * service.
 */
package app.remote

import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class LogoutLambda( private val dataSource: AuthRemoteDataSource, private val userId:Long) : suspend () -> Response<UserResponse> {

    override suspend fun invoke(): Response<UserResponse> = dataSource.service.logout(userId)
}
