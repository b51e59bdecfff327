/*
 * Writes the server's updated repair order back to local storage. The order and each line item are
 * mapped to local records, wrapped together and handed to the dao in one insert call. These steps
 * match SendRepairOrderContinuation, so a mapping change applies to both places.
 */
package app.data.flows

import app.entity.RepairOrderWithMpiLines
import app.mapper.MpiLineMapper
import app.mapper.RepairOrderUtils
import com.raldator.androidapp.data.raw.RepairOrderRaw

/** Stores an updated repair order together with its MPI lines through the repository's dao. */
class UpdateRepairOrderResultContinuation(
    private val repairOrderRepositoryImpl: RepairOrderRepositoryImpl
): suspend (RepairOrderRaw) -> Unit {
    override suspend fun invoke(repairOrder: RepairOrderRaw): Unit {
        val repairOrderDto = RepairOrderUtils.toRepairOrderDto(repairOrder)
        val mpiLines = repairOrder.lineItemList.map { MpiLineMapper.toMpiLineDtoFromRaw(it) }
        val repairOrderWithMpiLines = RepairOrderWithMpiLines(repairOrderDto, mpiLines)
        repairOrderRepositoryImpl.dao.insertWithMpiLines(repairOrderWithMpiLines)
    }
}
