/*
 * Suspend function object that, when invoked, calls editCustomer with its four stored values as
 * given, with no blank-to-null handling.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomerResponse
import retrofit2.Response

class EditCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long, private val token: String, private val name: String, private val email: String) : suspend () -> Response<CustomerResponse> {
    override suspend fun invoke(): Response<CustomerResponse> = dataSource.raldaTorService.editCustomer(customerId, token, name, email)
}
