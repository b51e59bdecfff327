/*
 * Saves a repair-order response locally: its repairOrder is converted by
 * RepairOrderUtils.toRepairOrderDto and written through the dao's insertRepairOrder.
 */
package app.data.flows

import app.mapper.RepairOrderUtils
import com.raldator.androidapp.data.raw.RepairOrderResponse

internal class DuplicateRepairOrderResponseContinuation(
    private val repository: RepairOrderRepositoryImpl,
    private val response: RepairOrderResponse
) {
    suspend operator fun invoke() {
        repository.dao.insertRepairOrder(
            RepairOrderUtils.toRepairOrderDto(response.repairOrder)
        )
    }
}
