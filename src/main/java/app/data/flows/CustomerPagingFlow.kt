/*
 * Adapts a paged customer stream for the domain layer by wrapping the downstream collector, so
 * each PagingData snapshot from upstream is mapped item by item and passed on in the order it
 * arrived. Every collect call starts a new upstream collection with a fresh inner collector.
 */
package app.data.flows

import androidx.paging.PagingData
import androidx.paging.map
import app.entity.CustomerEntity
import app.mapper.CustomerMapper
import com.raldator.androidapp.domain.entity.Customer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a [Flow] of [PagingData] of [CustomerEntity] into [PagingData] of [Customer].
 * Uses [CustomerMapper] with the [isDelete] flag.
 */
class CustomerPagingFlow(
    private val upstream: Flow<PagingData<CustomerEntity>>,
    private val isDelete: Boolean
) : Flow<PagingData<Customer>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Customer>>) {
        upstream.collect(CustomerPagingFlowCollector(collector, isDelete))
    }

    private class CustomerPagingFlowCollector(
        private val downstream: FlowCollector<PagingData<Customer>>,
        private val isDelete: Boolean
    ) : FlowCollector<PagingData<CustomerEntity>> {
        override suspend fun emit(value: PagingData<CustomerEntity>) {
            // The same isDelete value is applied to every customer in every page.
            val mapped = value.map { CustomerMapper.toCustomer(it, isDelete) }
            downstream.emit(mapped)
        }
    }
}
