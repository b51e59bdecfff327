package com.raldator.androidapp.data.raw

import json.JsonName

/**
 * JsonName binds messagesRaw to the messages key despite the different names.
 */
class MessagesResponse(
    @JsonName(name = "messages")
    val messagesRaw: List<MessageRaw>
)
