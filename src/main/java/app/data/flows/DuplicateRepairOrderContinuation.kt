package app.data.flows

import app.remote.DuplicateRepairOrderSuspendFunction

internal class DuplicateRepairOrderContinuation(
    private val repository: RepairOrderRepositoryImpl,
    private val orderId: Long
) {
    suspend operator fun invoke(): Any? {
        // The same api instance both runs the call and is passed into the request block.
        return repository.api.getResourceResult(
            DuplicateRepairOrderSuspendFunction(
                api = repository.api,
                orderId = orderId,
                null
            )
        )
    }
}
