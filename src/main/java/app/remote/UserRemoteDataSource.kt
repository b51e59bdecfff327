package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

/**
 * The service is public so the user coroutine wrappers can reach it.
 */
class UserRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource()
