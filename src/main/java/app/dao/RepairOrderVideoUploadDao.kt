/*
 * Declares the repair order video upload queries: insertUpload stores one row, and
 * getUploadsForRepair follows a repair order's videos with uploads as a flow. getUploadById
 * returns one or null.
 */
package app.dao

import app.entity.RepairOrderVideoUploadEntity
import app.entity.RepairOrderVideoWithUpload
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the RepairOrderVideoUpload table (implemented by UploadDaoImpl).
 */
interface RepairOrderVideoUploadDao {
    suspend fun insertUpload(entity: RepairOrderVideoUploadEntity)

    fun deleteAll()

    fun getUploadsForRepair(repairOrderId: Long): Flow<List<RepairOrderVideoWithUpload>>

    fun getUploadById(uploadId: Long): RepairOrderVideoUploadEntity?
}
