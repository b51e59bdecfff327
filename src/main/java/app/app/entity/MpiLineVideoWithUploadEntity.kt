/*
 * Room query result that pairs the embedded video-upload row with the UploadEntity whose id equals
 * its uploadId.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MpiLineVideoWithUploadEntity(
    @Embedded val mpiLineVideoUploadEntity: MpiLineVideoUploadEntity,
    @Relation(parentColumn = "uploadId", entityColumn = "id")
    val uploadEntity: UploadEntity
)
