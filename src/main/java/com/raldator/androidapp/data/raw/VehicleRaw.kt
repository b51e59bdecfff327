/*
 * Holds one vehicle parsed from JSON, mapping snake_case keys through @Json, and derives a display
 * label from its fields.
 */
package com.raldator.androidapp.data.raw

import com.squareup.moshi.Json
import com.raldator.androidapp.domain.entity.Link

data class VehicleRaw(
    val id: Long,
    @Json(name = "franchise_id") val franchiseId: Long,
    val colour: String,
    val currency: String,
    @Json(name = "dealer_id") val dealerId: Int,
    val derivative: String,
    val image: String,
    val make: String,
    val mileage: Int,
    @Json(name = "mileage_unit") val mileageUnit: String,
    val model: String,
    val price: Int,
    @Json(name = "stock_code") val stockCode: String,
    val vin: String,
    val year: Int,
    @Json(name = "vehicle_links") val vehicleLinks: List<Link>?,
) {
    /**
     * Getter-only, so it is recomputed on each read and never parsed; year 2019, Ford, Focus,
     * stock AB12 gives "2019 Ford Focus - AB12".
     */
    val vehicleName: String
        get() = "$year $make $model" +  " - " + stockCode
}
