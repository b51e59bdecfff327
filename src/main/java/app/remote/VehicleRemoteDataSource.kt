/*
 * Vehicle remote calls: browseVehicles hands its call object to the inherited getResourceResult,
 * which yields a Result instead of the raw Retrofit response.
 */
package app.remote

import app.model.Result
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.VehicleRaw

class VehicleRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource() {

    suspend fun browseVehicles(franchiseId: Long, stockCode: String): Result<List<VehicleRaw>> =
        getResourceResult(BrowseVehiclesCoroutine(this, franchiseId, stockCode))
}
