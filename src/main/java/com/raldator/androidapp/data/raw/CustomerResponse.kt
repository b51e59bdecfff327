package com.raldator.androidapp.data.raw

import Ub.g_2

/**
 * Only message has a default; customerRaw must always be supplied.
 */
data class CustomerResponse(
    @g_2(name = "message") val message: String = "",
    @g_2(name = "customer") val customerRaw: CustomerRaw
)
