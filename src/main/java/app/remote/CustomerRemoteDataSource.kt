/*
 * Exposes customer operations as suspending calls, each of which wraps one block object around
 * raldaTorService and passes it to getResourceResult. Every method therefore returns a Result
 * instead of throwing on HTTP or network failure. raldaTorService is public because each block
 * reaches the service through this data source.
 */
package app.remote

import app.model.Result
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.raw.CustomerResponse
import com.raldator.androidapp.data.raw.CustomersResponse
import com.raldator.androidapp.data.raw.MarkMessagesAsReadResponse
import javax.inject.Inject

class CustomerRemoteDataSource @Inject constructor(val raldaTorService: RaldaTorService): BaseDataSource() {

    suspend fun browseCustomersByPhone(phone: String): Result<CustomersResponse> =
        getResourceResult(BrowseCustomersBlock(this, phone))

    suspend fun getCustomer(id: Long): Result<CustomerResponse> = getResourceResult(GetCustomerBlock(this, id))

    suspend fun unassignCustomer(id: Long): Result<CustomerResponse> =
        getResourceResult(UnassignCustomerBlock(this, id))

    suspend fun editCustomer(id: Long, name: String, email: String, phone: String): Result<CustomerResponse> =
        getResourceResult(EditCustomerBlock(this, id, name, email, phone))

    suspend fun markMessagesAsRead(id: Long): Result<MarkMessagesAsReadResponse> =
        getResourceResult(MarkMessagesAsReadBlock(this, id))
}
