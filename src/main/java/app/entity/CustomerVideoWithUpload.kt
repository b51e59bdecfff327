/*
 * Query result that pairs an upload row with the UploadEntity whose id equals its uploadId, which
 * Room loads as a relation.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

data class CustomerVideoWithUpload(
    @Embedded
    val customerVideoUploadEntity: CustomerVideoUploadEntity,

    @Relation(
        parentColumn = "uploadId",
        entityColumn = "id"
    )
    val uploadEntity: UploadEntity
)
