package app.data.repository

import app.data.flows.VideoPageListFlow
import com.raldator.androidapp.domain.entity.VideosListFilter

interface VideosListRepository {
    @nc.d_2
    fun createVideoRecord(action: String, orderId: String, premiumStatus: String, deliveryMethod: Long, advisorId: String, vin: String, mileage: String, refreshSignal: String, language: String, status: String, url: String, offlineResult: String, onValue: Long, enabled: Long, memo: Long, query: Boolean): Jd.X_2
    fun observeVideos(sessionId: Long, id: String?, useCase: Long, instanceId: VideosListFilter): VideoPageListFlow
    suspend fun updateVideoVisibility(videoId: String, visible: Boolean): Any?
    fun getCachedVideos(): List<*>
    suspend fun renameVideo(videoId: String, newName: String): Any?
    suspend fun deleteVideoById(videoId: String): Any?
    suspend fun updateVideoDetails(customerId: String, customerName: String, customerEmail: String, customerPhoneNumber: Long, employeeId: String, employeeName: String, name: String, createdAt: String, assignedTo: String, district: String, city: String, notes: String, customer: Long, isSent: Long, updatedAt: Long, isDeleted: Boolean): Any?
    suspend fun findVideoById(message: Long, id: String): Any?
    suspend fun shareVideo(rootRef: String, companyId: String, shareText: String): Any?
    suspend fun fetchVideoDetails(videoId: String): Any?
    suspend fun setVideoPublished(videoId: String, published: Boolean): Any?
    suspend fun updateVideoMetadata(description: String?, updatedAt: String?, sentAt: String, deliveryMethod: String, customerId: String, customerName: String?, status: String, vehicleId: Long, repairOrderId: Long, mileage: Long, useCase: Boolean): Any?
}
