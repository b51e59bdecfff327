package app.data.repository

import app.data.flows.CustomerPagingFlow
import com.raldator.androidapp.domain.entity.CustomerListFilter
import app.entity.CustomerEntity

interface CustomerRepository {
    suspend fun syncCustomers(customer: CustomerEntity)
    /**
     * Suspending lookups return untyped results that callers must cast before use.
     */
    suspend fun fetchCustomerByPhone(phone: String): Any?
    suspend fun deleteCustomer(id: Long)
    suspend fun updateCustomer(id: Long, phone: String, email: String, name: String): Any?
    suspend fun loadCustomerPage(id: Long, name: String, page: Int): Any?
    suspend fun createCustomer(ownerId: String, plateRegistration: String, mobile: String)
    /**
     * Not suspending, and it returns Jd.d_2 rather than a one-shot result.
     */
    fun observeCustomers(base: Long, platform: Boolean): Jd.d_2
    fun filterCustomers(name: CustomerListFilter, region: String, enabled: Boolean, vehicleId: Long): CustomerPagingFlow
    suspend fun refreshCustomer(customerId: Long): Any?
}
