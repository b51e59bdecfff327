package com.raldator.androidapp.data.raw

import json.JsonName

/**
 * Holds the list read from the message_templates key of the response.
 */
data class MessageTemplateResponse(
    @JsonName(name = "message_templates")
    val messageTemplates: List<MessageTemplateRaw>
)
