package app.entity

import app.model.Identifiable
import java.time.LocalDateTime

/**
 * Holds both a raw statusStr and a nullable status. customerId and vehicle may be null, while the
 * customer name, email and mobile strings are never null.
 */
data class VideoEntity(
    override val id: String,
    val name: String,
    val franchiseId: Long,
    val statusStr: String,
    val status: String?,
    val favorite: Boolean,
    val shared: Boolean,
    val messageType: String,
    val whatsAppMessage: String,
    val videoUrl: String,
    val thumbUrl: String,
    val sharedByOtherUser: Boolean,
    val sentToSocialMedia: Boolean,
    val pendingApproval: Boolean,
    val viewCount: Int,
    val customerId: Long?,
    val customerName: String,
    val customerEmail: String,
    val customerMobile: String,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val isDeleted: Boolean,
    val vehicle: VehicleEntity?,
    val serviceAdvisorId: Long,
    val serviceAdvisorName: String,
    val duration: Long,
    val language: String,
    val shortUrl: String,
    val isSaveToDeviceEnabled: Boolean
) : Identifiable
