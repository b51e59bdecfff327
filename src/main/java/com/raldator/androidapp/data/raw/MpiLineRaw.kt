/*
 * Holds one MPI line as Moshi parses it from JSON; @Json maps snake_case keys to camelCase
 * properties, and the nullable fields may be null.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class MpiLineRaw(
    val id: Long,
    @Json(name = "repair_order_id")
    val repairOrderId: Long,
    val name: String,
    val category: String,
    @Json(name = "work_type")
    val workType: String?,
    val amount: Double?,
    val comments: String?,
    val approved: Boolean,
    @Json(name = "multiclip_keys")
    val multiClipKeys: String?,
    @Json(name = "video_thumbnail")
    val videoThumbnail: String?,
    val paid: Boolean,
)
