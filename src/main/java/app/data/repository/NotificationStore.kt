package app.data.repository

import app.data.flows.UploadListFlow
import app.model.CustomerVideoUpload
import app.model.Result

interface NotificationStore {
    fun saveNotification(id: CustomerVideoUpload)
    fun observeNotifications(info: Long): UploadListFlow
    /**
     * Suspends, and returns the stored upload as the Result's data.
     */
    suspend fun markNotificationsRead(step: Long): Result<CustomerVideoUpload>
}
