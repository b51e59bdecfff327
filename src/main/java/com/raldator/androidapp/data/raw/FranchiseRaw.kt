package com.raldator.androidapp.data.raw

import Ub.g_2

/**
 * Only whatsAppEnabled, inventoryEnabled, talneNoEnabled, messageCenterEnabled and
 * isAutobioEnabled have defaults, all false. isAutobioEnabled is also nullable, so null and false
 * both need handling. Each videoLanguages entry is itself a list of strings.
 */
class FranchiseRaw(
    @g_2(name = "address2") val address2: String,
    @g_2(name = "address_1") val address1: String,
    @g_2(name = "allowed_social") val allowedSocial: List<String>,
    val city: String,
    @g_2(name = "facebook_enabled") val facebookEnabled: Boolean,
    val id: Long,
    @g_2(name = "messaging_enabled") val messagingEnabled: Boolean,
    val name: String,
    @g_2(name = "require_opt_in") val requireOptIn: Boolean,
    val state: String,
    @g_2(name = "livestream_url") val liveStreamUrl: String?,
    @g_2(name = "whatsapp_enabled") val whatsAppEnabled: Boolean = false,
    @g_2(name = "inventory_enabled") val inventoryEnabled: Boolean = false,
    @g_2(name = "video_languages") val videoLanguages: List<List<String>>,
    @g_2(name = "vehicle_mandatory_vid_types") val vehicleMandatoryVidTypes: List<String>?,
    @g_2(name = "repair_orders_enabled") val talneNoEnabled: Boolean = false,
    @g_2(name = "unread_messages_count") val unreadMessagesCount: Int,
    @g_2(name = "mpi_enabled") val mpiEnabled: Boolean,
    @g_2(name = "can_send_image_and_files") val canSendImageAndFiles: Boolean,
    @g_2(name = "message_center_enabled") val messageCenterEnabled: Boolean = false,
    @g_2(name = "leave_review_link") val leaveReviewLink: String?,
    @g_2(name = "autobio_enabled") val isAutobioEnabled: Boolean? = false
)
