/*
 * Defines the Room table of MPI lines. Each line belongs to a repair order and carries its
 * category, work type, comments and video clip URLs.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * repairOrderId points at the repair order's id. Deleting that repair order deletes all its lines.
 */
@Entity(
    tableName = "mpiLine",
    foreignKeys = [ForeignKey(
        entity = RepairOrderEntity::class,
        parentColumns = ["id"],
        childColumns = ["repairOrderId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.RESTRICT
    )]
)
/**
 * Because onUpdate is RESTRICT, a repair order's id cannot change while lines reference it. The
 * line id is not generated, and videoClipUrlList needs a type converter and may not be null.
 */
data class MpiLineEntity(
    @JvmField
    @PrimaryKey val id: Long,
    @JvmField
    val repairOrderId: Long,
    @JvmField
    val category: String,
    @JvmField
    val name: String,
    @JvmField
    val workType: String,
    @JvmField
    val comments: String,
    @JvmField
    val videoThumbnail: String,
    @JvmField
    val videoClipUrlList: List<String>
)
