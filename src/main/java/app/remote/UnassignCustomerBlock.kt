/*
 * Suspend function object that, when invoked, calls unassignCustomer for the stored customer id.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomerResponse
import retrofit2.Response

class UnassignCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) : suspend () -> Response<CustomerResponse> {
    override suspend fun invoke(): Response<CustomerResponse> = dataSource.raldaTorService.unassignCustomer(customerId)
}
