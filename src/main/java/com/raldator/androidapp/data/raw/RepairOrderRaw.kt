/*
 * Describes the JSON form of a repair order, mapping snake_case keys onto Kotlin properties
 * through Moshi @Json names and nesting the customer and line-item records.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json
import java.time.LocalDateTime

/**
 * Nullable properties are the keys that may be null. dateOpened is a LocalDateTime, so reading it
 * needs an adapter for that type beyond Moshi's built-ins.
 */
data class RepairOrderRaw (
    val id: Long,
    @Json(name = "ro_number") val repairOrderNumber: String,
    @Json(name = "customer_id") val customerId: Long?,
    @Json(name = "date_opened") val dateOpened: LocalDateTime,
    @Json(name = "franchise_id") val franchiseId: Long,
    @Json(name = "service_advisor_id") val serviceAdvisorId: Long?,
    val status: String,
    @Json(name = "mpi_state") val mpiState: String,
    @Json(name = "customer") val customerRaw: CustomerRaw?,
    val intro: String?,
    val outro: String?,
    @Json(name = "intro_thumbnail") val introThumbnail: String?,
    @Json(name = "outro_thumbnail") val outroThumbnail: String?,
    @Json(name = "line_items") val lineItemList: List<MpiLineRaw>,
)
