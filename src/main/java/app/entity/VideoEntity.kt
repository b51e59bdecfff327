/*
 * Holds one video record as an immutable value, with its sharing flags, links, customer and
 * service advisor details, timestamps and an optional vehicle.
 */
package app.entity

import app.model.Identifiable
import java.time.LocalDateTime

data class VideoEntity(
    override val id: String,
    @JvmField
    val name: String,
    @JvmField
    val franchiseId: Long,
    @JvmField
    val statusStr: String,
    @JvmField
    val status: String?,
    @JvmField
    val favorite: Boolean,
    @JvmField
    val shared: Boolean,
    @JvmField
    val messageType: String,
    @JvmField
    val whatsAppMessage: String,
    @JvmField
    val videoUrl: String,
    @JvmField
    val thumbUrl: String,
    @JvmField
    val sharedByOtherUser: Boolean,
    @JvmField
    val sentToSocialMedia: Boolean,
    @JvmField
    val pendingApproval: Boolean,
    @JvmField
    val viewCount: Int,
    @JvmField
    val customerId: Long?,
    @JvmField
    val customerName: String,
    @JvmField
    val customerEmail: String,
    @JvmField
    val customerMobile: String,
    @JvmField
    val createdAt: LocalDateTime,
    @JvmField
    val updatedAt: LocalDateTime,
    @JvmField
    val isDeleted: Boolean,
    @JvmField
    val vehicle: VehicleEntity?,
    @JvmField
    val serviceAdvisorId: Long,
    @JvmField
    val serviceAdvisorName: String,
    @JvmField
    val duration: Long,
    @JvmField
    val language: String,
    @JvmField
    val shortUrl: String,
    @JvmField
    val isSaveToDeviceEnabled: Boolean
) : Identifiable
