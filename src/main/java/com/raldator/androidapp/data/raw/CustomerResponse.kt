/*
 * Wraps a single customer under the "customer" key, with an optional message.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class CustomerResponse(
    @Json(name = "message") val message: String = "",
    @Json(name = "customer") val customerRaw: CustomerRaw
)
