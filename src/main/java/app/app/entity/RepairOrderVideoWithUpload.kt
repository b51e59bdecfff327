/*
 * Room query result that joins the embedded repair-order video row to the UploadEntity whose id
 * matches its uploadId.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RepairOrderVideoWithUpload (@Embedded val repairOrderVideoUploadEntity: RepairOrderVideoUploadEntity,
                                       @Relation(parentColumn = "uploadId", entityColumn = "id")
                                       val uploadEntity: UploadEntity)
