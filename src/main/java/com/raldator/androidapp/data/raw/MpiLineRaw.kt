package com.raldator.androidapp.data.raw

import json.JsonName

/**
 * Only workType, amount, comments, multiClipKeys and videoThumbnail accept null; approved and paid
 * never do.
 */
data class MpiLineRaw(
    val id: Long,
    @JsonName(name = "repair_order_id")
    val repairOrderId: Long,
    val name: String,
    val category: String,
    @JsonName(name = "work_type")
    val workType: String?,
    val amount: Double?,
    val comments: String?,
    val approved: Boolean,
    @JsonName(name = "multiclip_keys")
    val multiClipKeys: String?,
    @JsonName(name = "video_thumbnail")
    val videoThumbnail: String?,
    val paid: Boolean,
)
