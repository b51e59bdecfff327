/*
 * Suspend function object that performs the addCustomer call only when invoked, so it can be
 * handed to getResourceResult; the token is passed through unchanged.
 */
package app.remote

import com.raldator.androidapp.data.raw.CustomerResponse
import retrofit2.Response

class AddCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val token: String, private val name: String, private val email: String) : suspend () -> Response<CustomerResponse> {
    // Blank values are sent as null.
    override suspend fun invoke(): Response<CustomerResponse> = dataSource.raldaTorService.addCustomer(token, name.takeIf { !it.isBlank() }, email.takeIf { !it.isBlank() })
}
