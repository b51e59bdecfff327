package app.dao

import app.entity.RepairOrderWithMpiLines

/**
 * Body of RepairOrderDao.insertWithMpiLines, callable from the generated transaction wrapper.
 */
object RepairOrderDaoDefaults {
    /** Stores the repair order, then its MPI lines. */
    @JvmStatic
    suspend fun saveWithLines(dao: RepairOrderDao, repairOrder: RepairOrderWithMpiLines) {
        dao.insertRepairOrder(repairOrder.repairOrderEntity)
        dao.insertCustomers(ArrayList(repairOrder.mpiLineEntityList))
    }
}
