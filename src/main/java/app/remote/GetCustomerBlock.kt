/*
 * Suspend function object that, when invoked, fetches one customer by id for getResourceResult.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomerResponse
import retrofit2.Response

class GetCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) : suspend () -> Response<CustomerResponse> {
    override suspend fun invoke(): Response<CustomerResponse> = dataSource.raldaTorService.getCustomer(customerId)
}
