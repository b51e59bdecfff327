package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

/**
 * One template per entry; @Json maps franchise_id from its snake_case JSON key.
 */
data class MessageTemplateRaw(
    val id: Int,
    @Json(name = "franchise_id")
    val franchiseId: Int,
    val name: String,
    val body: String
)
