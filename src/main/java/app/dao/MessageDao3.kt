package app.dao

import app.entity.MpiLineEntity
import app.entity.RepairOrderEntity
import app.entity.RepairOrderWithMpiLines
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the RepairOrder table and its MPI lines (RepairOrderDao, implemented by RepairOrderDaoImpl).
 */
interface MessageDao3 {
    fun findById(id: Long): Flow<RepairOrderWithMpiLines?>

    fun searchByFranchise(franchiseId: Long, q: String): Flow<List<RepairOrderEntity>>

    fun searchByFranchiseAndState(q: String, state: String, franchiseId: Long): Flow<List<RepairOrderEntity>>

    suspend fun insertRepairOrder(repairOrder: RepairOrderEntity)

    suspend fun insertWithMpiLines(repairOrderWithMpiLines: RepairOrderWithMpiLines)

    /** Inserts (or replaces) MPI lines. */
    suspend fun insertCustomers(customers: ArrayList<MpiLineEntity>)

    /** Inserts (or replaces) repair orders. */
    suspend fun insertTasks(tasks: ArrayList<RepairOrderEntity>)

    fun deleteAll()

    suspend fun deleteByIds(ids: ArrayList<RepairOrderEntity>)
}
