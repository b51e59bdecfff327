/*
 * Invoking this suspend function has the repository's remote worker run a GetCustomerBlock for the
 * held customer id, returning that nullable result.
 */
package app.data.flows

import app.model.Result
import app.remote.GetCustomerBlock
import com.raldator.androidapp.data.raw.CustomerResponse

class CustomerFlowLambda(
    private val repository: CustomerRepositoryImpl,
    private val customerId: Long
) : suspend () -> Result<CustomerResponse>? {
    override suspend fun invoke(): Result<CustomerResponse>? {
        return repository.remoteWorker.getResourceResult(
            GetCustomerBlock(repository.remoteWorker, customerId)
        )
    }

}
