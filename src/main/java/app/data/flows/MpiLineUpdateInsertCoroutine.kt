/*
 * Stores a repair order locally: the order and each of its line items become entities that are
 * written together as one RepairOrderWithMpiLines.
 */
package app.data.flows

import app.entity.RepairOrderWithMpiLines
import app.mapper.MpiLineMapper
import app.mapper.RepairOrderUtils
import com.raldator.androidapp.data.raw.RepairOrderRaw

class MpiLineUpdateInsertCoroutine(
    private val repository: MpiLineRepositoryImpl
) : suspend (RepairOrderRaw) -> Unit {
    override suspend fun invoke(repairOrder: RepairOrderRaw) {
        // Map the repair order and its line items, then store them together
        val repairOrderEntity = RepairOrderUtils.toRepairOrderDto(repairOrder)
        // Line items keep their list order, and an empty lineItemList stores the order with no
        // lines.
        val mpiLineEntities =
            repairOrder.lineItemList.map { MpiLineMapper.toMpiLineDtoFromRaw(it) }

        repository.repairOrderDataSource.insertWithMpiLines(
            RepairOrderWithMpiLines(repairOrderEntity, mpiLineEntities)
        )
    }


}
