package app.entity

/**
 * Not a table itself; RepairOrderVideoWithUpload joins it to UploadEntity by uploadId.
 */
data class RepairOrderVideoUploadEntity(
    val uploadId:Long,
    val type: String,
    val repairOrderId:Long,
)
