/*
 * Immutable record of a video request for one vehicle, holding its year, brand, model, VIN, stock,
 * comments, lead source and a sent flag.
 */
package app.model

data class VideoRequestInfo(
    val vehicleId: Long,
    val vehicleName: String,
    val year: Int,
    val brand: String,
    val model: String,
    val sent: Boolean,
    val requestedVideoKind: String,
    val vehicleOfInterest: String,
    val comments: String,
    val stock: String,
    val vin: String,
    val leadSource: String
)
