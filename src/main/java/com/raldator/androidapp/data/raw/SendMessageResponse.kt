/*
 * Holds the reply to a sent message: the message itself, an optional opt-in message and the
 * customer.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class SendMessageResponse (
    @Json(name = "message") val messageRaw: MessageRaw,
    @Json(name = "opt_in_message") val optInMessage: MessageRaw?,
    @Json(name = "customer") val customerRaw: CustomerRaw,
)
