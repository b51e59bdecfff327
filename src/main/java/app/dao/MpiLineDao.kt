package app.dao

import app.entity.MpiLineEntity

/**
 * DAO of the MpiLine table (implemented by MpiLineDaoImpl).
 */
interface MpiLineDao {
    fun deleteAll()

    suspend fun insertMpiLine(mpiLineEntity: MpiLineEntity)
}
