/*
 * Wraps the message_templates JSON array so Moshi can parse template lists.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class MessageTemplateResponse(
    @Json(name = "message_templates")
    val messageTemplates: List<MessageTemplateRaw>
)
