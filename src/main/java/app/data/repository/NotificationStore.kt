package app.data.repository

import app.data.flows.UploadListFlow
import app.model.CustomerVideoUpload

interface NotificationStore {
    fun saveNotification(id: CustomerVideoUpload)
    fun observeNotifications(info: Long): UploadListFlow
    /**
     * Suspends, and its untyped result must be cast by the caller.
     */
    suspend fun markNotificationsRead(step: Long): Any?
}
