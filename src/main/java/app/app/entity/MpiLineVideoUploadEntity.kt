package app.entity

/**
 * Not a Room table itself; its uploadId is matched against UploadEntity.id.
 */
data class MpiLineVideoUploadEntity(
    val uploadId:Long,
    val repairOrderId:Long,
    val name: String,
    val category: String,
    val workType: String,
    val comments: String
)
