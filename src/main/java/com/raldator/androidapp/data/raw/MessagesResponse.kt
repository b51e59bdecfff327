package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

/**
 * @Json binds messagesRaw to the messages key despite the different names.
 */
class MessagesResponse(
    @Json(name = "messages")
    val messagesRaw: List<MessageRaw>
)
