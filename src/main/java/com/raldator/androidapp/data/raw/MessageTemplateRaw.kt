package com.raldator.androidapp.data.raw

import json.JsonName

/**
 * One template per entry; JsonName maps franchise_id from its snake_case JSON key.
 */
data class MessageTemplateRaw(
    val id: Int,
    @JsonName(name = "franchise_id")
    val franchiseId: Int,
    val name: String,
    val body: String
)
