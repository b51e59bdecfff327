/*
 * Marks one customer's messages as read by running a MarkMessagesAsReadBlock through the
 * repository's remote worker and returning its result.
 */
package app.data.flows

import app.remote.MarkMessagesAsReadBlock

internal class MarkCustomerMessagesReadContinuation(
    private val repository: CustomerRepositoryImpl,
    private val customerId: Long,
) {
    suspend operator fun invoke() = repository.remoteWorker.getResourceResult(
        MarkMessagesAsReadBlock(repository.remoteWorker, customerId),
    )
}
