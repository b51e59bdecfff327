package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

class VideoRemoteDataSource(raldaTorService: RaldaTorService) : BaseDataSource() {
    /**
     * Public so the lambdas can call RaldaTorService directly through this data source.
     */
    val service: RaldaTorService = raldaTorService
}
