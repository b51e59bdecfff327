package app.data.repository

import app.data.flows.MappedFlow
import app.model.Result
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.Flow
import java.io.File

interface UploadRepository {
    suspend fun clearCompletedUploads()
    fun getUploadQueue(): MappedFlow
    /**
     * Not suspending: it returns a Flow of the transfer's progress rather than a result.
     */
    fun createUploadRequest(contentType: File, path: String): Flow<Result<Int>>
    suspend fun updateUpload(`param`: Upload)
    suspend fun findById(upload: Long): Upload?
    suspend fun startUpload(db: Upload): Long
    fun observeUploadCount(): Flow<Int>
    suspend fun insertOrUpdate(id: Upload)
    suspend fun finishUpload()
    /** Takes the upload off the queue (its row is deleted). */
    suspend fun removeUpload(id: Long)
}
