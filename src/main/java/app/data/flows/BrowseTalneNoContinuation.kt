/*
 * Stores raw repair orders locally: each one is converted by RepairOrderUtils.toRepairOrderDto,
 * and the whole list goes to the dao's insertTasks as an ArrayList.
 */
package app.data.flows

import app.mapper.RepairOrderUtils
import com.raldator.androidapp.data.raw.RepairOrderRaw

internal class BrowseTalneNoContinuation(
    private val repository: RepairOrderRepositoryImpl,
    private val rawOrders: List<RepairOrderRaw>
) {
    suspend operator fun invoke() {
        val entities = rawOrders.map(RepairOrderUtils::toRepairOrderDto)
        repository.dao.insertTasks(ArrayList(entities))
    }
}
