/*
 * Declares the customer video upload queries: saveUpload stores one row, and getUploadsForCustomer
 * returns a customer's videos with their uploads as a flow. getByUploadId returns null when the
 * upload is absent.
 */
package app.dao

import app.entity.CustomerVideoUploadEntity
import app.entity.CustomerVideoWithUpload
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the CustomerVideoUpload table (implemented by CustomerVideoUploadDaoImpl).
 */
interface CustomerVideoUploadDao2 {
    suspend fun saveUpload(video: CustomerVideoUploadEntity)

    fun deleteAll()

    fun getUploadsForCustomer(customerId: Long): Flow<List<CustomerVideoWithUpload>>

    suspend fun getByUploadId(uploadId: Long): CustomerVideoUploadEntity?
}
