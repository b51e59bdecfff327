/*
 * Runs the local executeUpdate for the customer, then returns the result of the remote unassign
 * request built for that same customer.
 */
package app.data.flows

import app.remote.UnassignCustomerBlock

internal class UnassignCustomerContinuation(
    private val repository: CustomerRepositoryImpl,
    private val customerId: Long,
) {
    suspend operator fun invoke(): Any? {
        repository.localDataSource.executeUpdate(customerId)
        return repository.remoteWorker.getResourceResult(
            UnassignCustomerBlock(repository.remoteWorker, customerId),
        )
    }
}
