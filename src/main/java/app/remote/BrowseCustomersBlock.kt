/*
 * Suspend function object that, when invoked, calls browseCustomers with the stored token for
 * getResourceResult.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomersResponse
import retrofit2.Response

class BrowseCustomersBlock(private val dataSource: CustomerRemoteDataSource, private val token: String) : suspend () -> Response<CustomersResponse> {
    override suspend fun invoke(): Response<CustomersResponse> = dataSource.raldaTorService.browseCustomers(token)
}
