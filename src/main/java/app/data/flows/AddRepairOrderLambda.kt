/*
 * A suspend function object that creates a repair order remotely, wrapping an
 * AddRepairOrderSuspendFunction built from its fields in the repository api's getResourceResult.
 */
package app.data.flows

import app.model.Result
import app.remote.AddRepairOrderSuspendFunction
import com.raldator.androidapp.data.raw.RepairOrderResponse

class AddRepairOrderLambda(
    private val repository: RepairOrderRepositoryImpl,
    val customerId: Long,
    val clientRoNumber: String,
    val description: String,
    val status: String,
    val notes: String,
    val dueDate: Long?,
) : suspend () -> Result<RepairOrderResponse> {
    /**
     * Arguments are passed by position with dueDate second, so this order must follow
     * AddRepairOrderSuspendFunction's parameters, not this class's own field order.
     */
    override suspend fun invoke(): Result<RepairOrderResponse> =
        repository.api.getResourceResult(
            AddRepairOrderSuspendFunction(
                repository.api,
                customerId,
                dueDate,
                clientRoNumber,
                description,
                status,
                notes
            )
        )
}
