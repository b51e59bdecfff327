package app.remote

import com.raldator.androidapp.data.api.RaldaTorService
import javax.inject.Inject

/**
 * Gives each customer block the service plus BaseDataSource's response-to-Result mapping.
 */
class CustomerRemoteDataSource @Inject constructor(val raldaTorService: RaldaTorService): BaseDataSource()
