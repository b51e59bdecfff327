/*
 * Converts the repairOrder inside a RepairOrderResponse with RepairOrderUtils.toRepairOrderDto and
 * stores it through the repository's dao.insertRepairOrder.
 */
package app.data.flows

import app.mapper.RepairOrderUtils
import com.raldator.androidapp.data.raw.RepairOrderResponse

class AddRepairOrderResponseLambda(private val repository: RepairOrderRepositoryImpl) :
    suspend (RepairOrderResponse) -> Unit {
    override suspend fun invoke(p1: RepairOrderResponse) {
        repository.dao.insertRepairOrder(RepairOrderUtils.toRepairOrderDto(p1.repairOrder))
    }
}
