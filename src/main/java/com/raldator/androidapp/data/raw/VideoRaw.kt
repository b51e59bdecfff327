/*
 * Holds one video record parsed from JSON, with @Json binding snake_case keys and the vehicle key
 * nesting a VehicleRaw. Timestamps arrive as LocalDateTime, and several customer, advisor and
 * playback fields may be null.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json
import java.time.LocalDateTime

/**
 * A plain class, so two instances compare by identity. favorite and sharable are the only vars, so
 * they can change after parsing. The duration_in_milliseconds key lands in duration, so its unit
 * is milliseconds.
 */
class VideoRaw(
    val id: String,
    val category: String,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "customer_email") val customerEmail: String?,
    @Json(name = "customer_id") val customerId: Long?,
    @Json(name = "customer_mobile") val customerMobile: String?,
    @Json(name = "customer_name") val customerName: String?,
    var favorite: Boolean,
    @Json(name = "franchise_id") val franchiseId: Long,
    @Json(name = "is_deleted") val isDeleted: Boolean,
    val key: String,
    val kind: String,
    val name: String,
    @Json(name = "sent_to_social_media") val sentToSocialMedia: Boolean,
    var sharable: Boolean,
    @Json(name = "shared_by_other_user") val sharedByOtherUser: Boolean,
    val status: String,
    @Json(name = "status_icon") val statusIcon: String,
    @Json(name = "thumb_url") val thumbUrl: String,
    @Json(name = "updated_at") val updatedAt: LocalDateTime,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "view_count") val viewCount: Int,
    @Json(name = "pending_approval") val pendingApproval: Boolean,
    @Json(name = "whatsapp_message_text") val whatsappMessageText: String,
    @Json(name = "vehicle") val vehicleRaw: VehicleRaw?,
    @Json(name = "service_advisor_id") val serviceAdvisorId: Long?,
    @Json(name = "service_advisor_name") val serviceAdvisorName: String?,
    @Json(name = "duration_in_milliseconds") val duration: Long?,
    val language: String?,
    @Json(name = "short_url") val shortUrl: String?,
    @Json(name = "show_save_to_device") val showSaveToDevice: Boolean?,
)
