/*
 * Asks the server to duplicate the repair order with the given id by running
 * DuplicateRepairOrderSuspendFunction through the api's getResourceResult, and returns that Result
 * of RepairOrderResponse unchanged.
 */
package app.data.flows

import app.model.Result
import app.remote.DuplicateRepairOrderSuspendFunction
import com.raldator.androidapp.data.raw.RepairOrderResponse

internal class DuplicateRepairOrderContinuation(
    private val repository: RepairOrderRepositoryImpl,
    private val orderId: Long
) {
    suspend operator fun invoke(): Result<RepairOrderResponse> {
        return repository.api.getResourceResult(
            DuplicateRepairOrderSuspendFunction(
                repository.api,
                orderId,
            )
        )
    }
}
