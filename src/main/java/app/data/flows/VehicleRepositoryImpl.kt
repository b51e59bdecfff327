package app.data.flows

import app.data.repository.VideoTagRepository
import app.mapper.toVehicle
import app.remote.VehicleRemoteDataSource

class VehicleRepositoryImpl(
    private val vehicleDataSource: VehicleRemoteDataSource,
) : VideoTagRepository {

    /**
     * Each result is mapped to a domain vehicle, so an empty list stays empty.
     */
    override suspend fun browseVehicles(userId: Long, query: String): Any? {
        return resultNetworkMap(
            remoteRequest = { vehicleDataSource.browseVehicles(userId, query) },
            transform = { it.map { vehicle -> toVehicle(vehicle) } },
        )
    }
}
