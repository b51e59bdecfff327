package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

/**
 * Only whatsAppEnabled, inventoryEnabled, talneNoEnabled, messageCenterEnabled and
 * isAutobioEnabled have defaults, all false. isAutobioEnabled is also nullable, so null and false
 * both need handling. Each videoLanguages entry is itself a list of strings.
 */
class FranchiseRaw(
    @Json(name = "address2") val address2: String,
    @Json(name = "address_1") val address1: String,
    @Json(name = "allowed_social") val allowedSocial: List<String>,
    val city: String,
    @Json(name = "facebook_enabled") val facebookEnabled: Boolean,
    val id: Long,
    @Json(name = "messaging_enabled") val messagingEnabled: Boolean,
    val name: String,
    @Json(name = "require_opt_in") val requireOptIn: Boolean,
    val state: String,
    @Json(name = "livestream_url") val liveStreamUrl: String?,
    @Json(name = "whatsapp_enabled") val whatsAppEnabled: Boolean = false,
    @Json(name = "inventory_enabled") val inventoryEnabled: Boolean = false,
    @Json(name = "video_languages") val videoLanguages: List<List<String>>,
    @Json(name = "vehicle_mandatory_vid_types") val vehicleMandatoryVidTypes: List<String>?,
    @Json(name = "repair_orders_enabled") val talneNoEnabled: Boolean = false,
    @Json(name = "unread_messages_count") val unreadMessagesCount: Int,
    @Json(name = "mpi_enabled") val mpiEnabled: Boolean,
    @Json(name = "can_send_image_and_files") val canSendImageAndFiles: Boolean,
    @Json(name = "message_center_enabled") val messageCenterEnabled: Boolean = false,
    @Json(name = "leave_review_link") val leaveReviewLink: String?,
    @Json(name = "autobio_enabled") val isAutobioEnabled: Boolean? = false
)
