/*
 * Exposes the "customers" array as PaginationResponse's resultList, next to a required unread
 * messages count.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class CustomersResponse(
    @Json(name = "unread_messages_count") val unreadMessagesCount: Int,
    @Json(name = "customers") override val resultList: List<CustomerRaw>
): PaginationResponse<CustomerRaw>
