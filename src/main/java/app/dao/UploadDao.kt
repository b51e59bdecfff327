package app.dao

import app.entity.UploadEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the Upload table (implemented by UploadDaoImpl2).
 */
interface UploadDao {
    suspend fun clearAll()

    fun getAll(): Flow<List<UploadEntity>>

    /** Number of uploads whose status does not match the LIKE pattern. */
    fun countByStatusNotLike(status: String): Flow<Int>

    /** Inserts the upload and returns its row id. */
    suspend fun insert(uploadEntity: UploadEntity): Long

    /** Rewrites the stored row of the upload (matched by id). */
    suspend fun insertUpload(uploadEntity: UploadEntity)

    suspend fun findById(id: Long): UploadEntity?

    /** Deletes the uploads whose status matches the LIKE pattern. */
    suspend fun deleteByStatus(status: String)

    suspend fun deleteById(id: Long)

    /** Sets status to the second argument on the uploads whose status matches the first (a LIKE pattern). */
    suspend fun updateMessageStatus(pattern: String, status: String): Int
}
