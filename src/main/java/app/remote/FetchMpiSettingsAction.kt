/*
 * Binds a user id to the fetchMpiSettings request; invoking the instance issues it.
 * MpiLineRemoteDataSource passes its franchise id into this userId slot.
 */
package app.remote

import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw
import retrofit2.Response

class FetchMpiSettingsAction(private val dataSource: MpiLineRemoteDataSource, private val userId: Long) : suspend () -> Response<List<MpiLineSimplifiedRaw>> {
    override suspend fun invoke(): Response<List<MpiLineSimplifiedRaw>> =
        dataSource.raldaTorService.fetchMpiSettings(userId)
}
