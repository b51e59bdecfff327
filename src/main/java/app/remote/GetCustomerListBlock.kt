/*
 * Suspend function object that, when invoked, forwards page, token, query and details unchanged to
 * getCustomers; token and query may be null.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomersResponse
import retrofit2.Response

class GetCustomerListBlock(private val dataSource: CustomerRemoteDataSource, private val page:Int, private val token: String?, private val query: String?, private val details: Boolean) : suspend () -> Response<CustomersResponse> {
    override suspend fun invoke(): Response<CustomersResponse> = dataSource.raldaTorService.getCustomers(page, token, query, details)
}
