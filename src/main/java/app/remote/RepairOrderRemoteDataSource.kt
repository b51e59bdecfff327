/*
 * Holds the service that the repair-order call objects call through.
 */
package app.remote

import com.raldator.androidapp.data.api.RaldaTorService

class RepairOrderRemoteDataSource(
    val raldaTorService: RaldaTorService,
) : BaseDataSource()
