/*
 * Reads, creates, edits, deletes and refreshes customers, mostly through suspending calls that
 * wrap the outcome in Result; observeCustomers streams instead, filterCustomers returns a
 * CustomerPagingFlow, and page loading returns an untyped value.
 */
package app.data.repository

import app.data.flows.CustomerPagingFlow
import com.raldator.androidapp.domain.entity.CustomerListFilter
import app.entity.CustomerEntity
import app.model.Result
import com.raldator.androidapp.domain.entity.Customer
import kotlinx.coroutines.flow.Flow

interface CustomerRepository {
    /**
     * Takes the CustomerEntity form, not the Customer type the fetch call returns, and gives back
     * no Result.
     */
    suspend fun syncCustomers(customer: CustomerEntity)
    suspend fun fetchCustomerByPhone(phone: String): Result<List<Customer>>
    suspend fun deleteCustomer(id: Long): Result<Unit>
    suspend fun updateCustomer(id: Long, phone: String, email: String, name: String): Result<Unit>
    /**
     * Returns Any?, so callers must cast the page themselves; nothing here fixes its type.
     */
    suspend fun loadCustomerPage(id: Long, name: String, page: Int): Any?
    suspend fun createCustomer(ownerId: String, plateRegistration: String, mobile: String): Result<Unit>
    /**
     * Not suspending, and it returns a Flow rather than a one-shot result.
     */
    fun observeCustomers(base: Long, platform: Boolean): Flow<Result<Customer>>
    fun filterCustomers(name: CustomerListFilter, region: String, enabled: Boolean, vehicleId: Long): CustomerPagingFlow
    suspend fun refreshCustomer(customerId: Long): Result<Unit>
}
