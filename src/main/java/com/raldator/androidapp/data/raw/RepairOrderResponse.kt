/*
 * Wraps one repair order, read from the repair_order key, beside an optional message.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json

data class RepairOrderResponse(
    val message: String?,
    @Json(name = "repair_order") val repairOrder: RepairOrderRaw
)
