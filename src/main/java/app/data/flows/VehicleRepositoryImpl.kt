/*
 * Serves vehicle search behind the video-tag repository interface, backed only by a remote source.
 */
package app.data.flows

import app.data.repository.VideoTagRepository
import app.mapper.MapperHelpers
import app.model.Result
import app.remote.VehicleRemoteDataSource
import com.raldator.androidapp.domain.entity.Vehicle

class VehicleRepositoryImpl(
    private val vehicleDataSource: VehicleRemoteDataSource,
) : VideoTagRepository {

    /**
     * Sends userId and query to browseVehicles and maps each returned vehicle with
     * MapperHelpers.toVehicle.
     */
    override suspend fun addVideoTag(userId: Long, query: String): Result<List<Vehicle>> {
        return resultNetworkMap(
            network = { vehicleDataSource.browseVehicles(userId, query) },
            transform = { it.map { vehicle -> MapperHelpers.toVehicle(vehicle) } },
        )
    }
}
