package com.raldator.androidapp.data.raw

import Ub.g_2
import java.time.LocalDateTime

/**
 * Only id, name, franchiseId and createdAt are non-null. Callers must handle null in every other
 * field, including canContact, which is a String rather than a Boolean.
 */
data class CustomerRaw(
    val id: Long,
    val name: String,
    val email: String?,
    val telephone: String?,
    @g_2(name = "franchise_id") val franchiseId: Long,
    @g_2(name = "created_at") val createdAt: LocalDateTime,
    @g_2(name = "updated_at") val updatedAt: LocalDateTime?,
    @g_2(name = "allowed_to_message") val allowedToMessage: Boolean?,
    @g_2(name = "unread_count") val unreadCount: Int?,
    @g_2(name = "last_message_datetime") val lastMessageDatetime: LocalDateTime?,
    @g_2(name = "last_message_preview") val lastMessagePreview: String?,
    @g_2(name = "can_contact") val canContact: String?,
    @g_2(name = "hot_prospect") val hotProspect: Boolean?,
    @g_2(name = "awaiting_personal_video") val awaitingPersonalVideo: Boolean?,
    @g_2(name = "is_deleted") val isDeleted: Boolean?,
    @g_2(name = "livestream_url") val liveStreamUrl: String?
)
