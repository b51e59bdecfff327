/*
 * Declares the customer queries. The three searches take a franchise id and a text and return
 * paging sources, and getCustomerById returns a flow. insertAll and deleteAll are the MessageDao2
 * pair that a page-by-page loader uses to clear and refill the table.
 */
package app.dao

import androidx.paging.PagingSource
import app.entity.CustomerEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the Customer table (implemented by CustomerDao_Impl).
 */
interface CustomerAssignmentApi : MessageDao2<CustomerEntity> {
    fun getCustomerById(id: Long): Flow<CustomerEntity?>

    suspend fun updateMessage(id: Long, message: String, count: Int)

    fun searchAwaitingPersonalVideo(franchiseId: Long, query: String): PagingSource<Int, CustomerEntity>

    override suspend fun insertAll(entities: List<CustomerEntity>)

    fun searchCustomers(franchiseId: Long, nameQuery: String): PagingSource<Int, CustomerEntity>

    fun markRead(id: Long)

    suspend fun insert(customer: CustomerEntity)

    suspend fun executeUpdate(id: Long)

    fun softDelete(id: Long)

    fun searchUnread(franchiseId: Long, query: String): PagingSource<Int, CustomerEntity>

    override suspend fun deleteAll()
}
