/*
 * Parsed reply to marking messages read: unread count, optional message text, and customer.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

class MarkMessagesAsReadResponse(
    @Json(name = "unread_messages_count") val unreadMessagesCount: Int,
    @Json(name = "message") val message: String = "",
    @Json(name = "customer") val customerRaw: CustomerRaw
)
