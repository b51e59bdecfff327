package com.raldator.androidapp.data.raw

import Ub.g_2

/**
 * resultList fulfils PaginationResponse. unreadMessagesCount is a non-null Int, unlike
 * CustomerRaw.unreadCount.
 */
data class CustomersResponse(
    @g_2(name = "unread_messages_count") val unreadMessagesCount: Int,
    @g_2(name = "customers") override val resultList: List<CustomerRaw>
): PaginationResponse<CustomerRaw>
