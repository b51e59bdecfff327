/*
 * Immutable record of one video, holding its sharing and approval flags, customer contact fields,
 * service advisor, optional vehicle, and creation and update times; the status is kept both as raw
 * text and as a nullable VideoStatus.
 */
package app.model

import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.domain.entity.VideoStatus
import java.time.LocalDateTime

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property, so two
 * videos with identical fields compare equal.
 */
data class Video(
    val id: String,
    val name: String,
    val franchiseId: Long,
    val statusStr: String,
    val status: VideoStatus?,
    val isInProgress: Boolean,
    val isFavorite: Boolean,
    val isShared: Boolean,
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
    val vehicle: Vehicle?,
    val serviceAdvisorId: Long,
    val serviceAdvisorName: String,
    val duration: Long,
    val language: String,
    val shortUrl: String,
    val isSaveToDeviceEnabled: Boolean
)
