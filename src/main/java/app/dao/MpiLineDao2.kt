/*
 * Declares the MPI line video upload queries: insert one row, read one by upload id or get null,
 * or follow a repair order's uploads as a flow.
 */
package app.dao

import app.entity.MpiLineVideoUploadEntity
import app.entity.MpiLineVideoWithUploadEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the MpiLineVideoUpload table (implemented by MpiVideoUploadDaoImpl).
 */
interface MpiLineDao2 {
    suspend fun insert(entity: MpiLineVideoUploadEntity)

    fun getByUploadId(uploadId: Long): MpiLineVideoUploadEntity?

    fun observeByRepairOrderId(repairOrderId: Long): Flow<List<MpiLineVideoWithUploadEntity>>

    fun deleteAll()
}
