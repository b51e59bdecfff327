package app.data.repository

import app.data.flows.MappedFlow
import com.raldator.androidapp.domain.entity.Upload
import java.io.File

interface UploadRepository {
    suspend fun cancelUpload(): Any?
    fun getUploadQueue(): MappedFlow
    /**
     * Not suspending: it returns Jd.X_2 rather than a result.
     */
    fun createUploadRequest(contentType: File, path: String): Jd.X_2
    suspend fun updateUpload(`param`: Long): Any?
    suspend fun deleteUpload(upload: Long): Any?
    suspend fun startUpload(db: Upload): Any?
    fun observeUploadCount(): Jd.f_2<Int>
    suspend fun retryUpload(id: Upload): Any?
    suspend fun finishUpload(): Any?
}
