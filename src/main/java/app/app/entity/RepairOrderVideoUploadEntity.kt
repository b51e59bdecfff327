/*
 * Links an upload id to a repair order id under a type string.
 */
package app.entity

data class RepairOrderVideoUploadEntity(
    @JvmField
    val uploadId:Long,
    @JvmField
    val type: String,
    @JvmField
    val repairOrderId:Long,
)
