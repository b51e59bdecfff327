/*
 * Links an upload id to a repair order id, with name, category, work type and comments text.
 */
package app.entity

data class MpiLineVideoUploadEntity(
    @JvmField
    val uploadId:Long,
    @JvmField
    val repairOrderId:Long,
    @JvmField
    val name: String,
    @JvmField
    val category: String,
    @JvmField
    val workType: String,
    @JvmField
    val comments: String
)
