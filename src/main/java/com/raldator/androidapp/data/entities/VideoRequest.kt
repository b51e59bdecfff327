/*
 * Immutable record of a video request for one vehicle, where every field after model defaults to
 * false or an empty string.
 */
package com.raldator.androidapp.data.entities

data class VideoRequest(
    val vehicleId: Long,
    val vehicleName: String,
    val year: Int,
    val brand: String,
    val model: String,
    val sent: Boolean = false,
    val requestedVideoKind: String = "",
    val vehicleOfInterest: String = "",
    val comments: String = "",
    val stock: String = "",
    val vin: String = "",
    val leadSource: String = ""
)
