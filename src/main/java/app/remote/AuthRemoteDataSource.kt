package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

class AuthRemoteDataSource(raldaTorService: RaldaTorService) : BaseDataSource() {
    /**
     * Auth lambdas use this instead of VideoRemoteDataSource; both wrap a RaldaTorService.
     */
    val service: RaldaTorService = raldaTorService
}
