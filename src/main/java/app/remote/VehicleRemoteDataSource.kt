package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

/**
 * The service is public so BrowseVehiclesCoroutine can call it directly.
 */
class VehicleRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource()
