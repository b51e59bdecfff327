/*
 * Holds one customer decoded from snake_case JSON keys, with id, name, franchiseId and createdAt
 * required and every other field nullable.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json
import java.time.LocalDateTime

/**
 * canContact is a String, not a Boolean, and the LocalDateTime fields need a registered adapter
 * because Moshi has no built-in java.time support.
 */
data class CustomerRaw(
    val id: Long,
    val name: String,
    val email: String?,
    val telephone: String?,
    @Json(name = "franchise_id") val franchiseId: Long,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "updated_at") val updatedAt: LocalDateTime?,
    @Json(name = "allowed_to_message") val allowedToMessage: Boolean?,
    @Json(name = "unread_count") val unreadCount: Int?,
    @Json(name = "last_message_datetime") val lastMessageDatetime: LocalDateTime?,
    @Json(name = "last_message_preview") val lastMessagePreview: String?,
    @Json(name = "can_contact") val canContact: String?,
    @Json(name = "hot_prospect") val hotProspect: Boolean?,
    @Json(name = "awaiting_personal_video") val awaitingPersonalVideo: Boolean?,
    @Json(name = "is_deleted") val isDeleted: Boolean?,
    @Json(name = "livestream_url") val liveStreamUrl: String?
)
