package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * repairOrderId points at MpiEntity.id, not a repair order table. Deleting that MPI deletes all
 * its lines.
 */
@Entity(
    tableName = "mpiLine",
    foreignKeys = [ForeignKey(
        entity = MpiEntity::class,
        parentColumns = ["id"],
        childColumns = ["repairOrderId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.RESTRICT
    )]
)
data class MpiLineEntity(
    @PrimaryKey val id: Long,
    val repairOrderId: Long,
    val category: String,
    val name: String,
    val workType: String,
    val comments: String,
    val videoThumbnail: String,
    val videoClipUrlList: List<String>
)
