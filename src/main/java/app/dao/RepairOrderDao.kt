package app.dao

import app.entity.RepairOrderEntity
import app.entity.RepairOrderWithMpiLines

/**
 * The repair order DAO as Room sees it: the queries are generated (RepairOrderDaoImpl); the two
 * transactions below are written here and run inside withTransaction by the implementation.
 */
abstract class RepairOrderDao : MessageDao3 {
    override suspend fun insertWithMpiLines(repairOrderWithMpiLines: RepairOrderWithMpiLines) {
        RepairOrderDaoDefaults.saveWithLines(this, repairOrderWithMpiLines)
    }

    /** Replaces every stored repair order by the given ones. */
    override suspend fun deleteByIds(ids: ArrayList<RepairOrderEntity>) {
        deleteAll()
        insertTasks(ids)
    }
}
