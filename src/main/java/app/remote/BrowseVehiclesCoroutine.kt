/*
 * Suspend call object that fetches the vehicle list for an owner id and query string through the
 * data source's service.
 */
package app.remote

import com.raldator.androidapp.data.raw.VehicleRaw
import retrofit2.Response

class BrowseVehiclesCoroutine(
    private val repository: VehicleRemoteDataSource,
    private val ownerId: Long,
    private val query: String,
) : suspend () -> Response<List<VehicleRaw>> {
    override suspend fun invoke(): Response<List<VehicleRaw>> = repository.raldaTorService.fetchVehicles(ownerId, query)
}
