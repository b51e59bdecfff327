/*
 * Parsed chat message for one customer, with sender details, optional media or video, vehicle lead
 * fields, and read, deleted and opt-in flags.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class MessageRaw(
    val id: Long,
    val body: String?,
    @Json(name = "customer_id") val customerId: Long,
    @Json(name = "from_id") val fromId: Long,
    @Json(name = "from_type") val fromType: String,
    @Json(name = "media_type") val mediaType: String,
    val video: VideoRaw?,
    @Json(name = "media_url") val mediaUrl: String?,
    @Json(name = "media_files") val mediaFiles: List<String>?,
    val read: Boolean,
    @Json(name = "sender_name") val senderName: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "video_id") val videoId: String?,
    @Json(name = "video_thumb") val videoThumb: String?,
    @Json(name = "requested_video_kind") val requestedVideoKind: String?,
    @Json(name = "video_sent") val requestedVideoSent: Boolean = false,
    @Json(name = "vehicle_of_interest") val vehicleOfInterest: String?,
    val comments: String?,
    val stock: String?,
    val vin: String?,
    @Json(name = "lead_source") val leadSource: String?,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "is_deleted") val isDeleted: Boolean,
    @Json(name = "vehicle") val vehicleRaw: VehicleRaw?,
    @Json(name = "pending_opt_in") val pendingOptIn: Boolean
)
