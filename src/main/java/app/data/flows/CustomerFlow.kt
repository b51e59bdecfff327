package app.data.flows

import app.entity.CustomerEntity
import app.mapper.CustomerMapper
import com.raldator.androidapp.domain.entity.Customer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a [Flow] of [CustomerEntity] into a [Flow] of domain [Customer].
 * Uses [CustomerMapper] with the [isDelete] flag; a null entity stays null.
 */
class CustomerFlow(
    private val upstream: Flow<CustomerEntity?>,
    private val isDelete: Boolean
) : Flow<Customer?> {

    /**
     * The upstream is collected anew on every collect call, with a fresh mapping collector wrapped
     * around this downstream.
     */
    override suspend fun collect(collector: FlowCollector<Customer?>) {
        upstream.collect(CustomerFlowCollector(collector, isDelete))
    }

    private class CustomerFlowCollector(
        private val downstream: FlowCollector<Customer?>,
        private val isDelete: Boolean
    ) : FlowCollector<CustomerEntity?> {
        override suspend fun emit(value: CustomerEntity?) {
            // A null entity is passed on as null rather than skipped, so downstream still sees
            // every upstream emission.
            val customer = value?.let { CustomerMapper.toCustomer(it, isDelete) }
            downstream.emit(customer)
        }
    }
}
