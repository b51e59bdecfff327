/*
 * Repair order id plus optional intro and outro video and thumbnail URLs.
 */
package app.usecase

data class UpdateRepairOrderParams(
    val repairOrderId: Long,
    val introVideoUrl: String? = null,
    val introThumbUrl: String? = null,
    val outroVideoUrl: String? = null,
    val outroThumbUrl: String? = null
)
