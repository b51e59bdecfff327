/*
 * User-related remote calls: each method builds a one-shot call object around this source and
 * invokes it at once, returning the raw Retrofit response without wrapping it, so callers must
 * inspect success and body themselves.
 */
package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.LeaderBoardResponse
import com.raldator.androidapp.data.raw.UserResponse
import retrofit2.Response

class UserRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource() {

    suspend fun getUser(userId: Long): Response<UserResponse> = GetUserCoroutine(this, userId)()

    suspend fun getLeaderboards(userId: Long): Response<LeaderBoardResponse> = GetLeaderBoardsCoroutine(this, userId)()

    suspend fun updateUserLocation(userId: Long, franchiseId: Long): Response<UserResponse> =
        UpdateUserLocationCoroutine(this, userId, franchiseId)()
}
