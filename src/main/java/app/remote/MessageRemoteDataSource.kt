package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

/**
 * Exposes the service publicly so the action classes can call it directly.
 */
class MessageRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource() {}
