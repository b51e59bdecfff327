/*
 * Room query result holding a repair order row plus every MpiLineEntity whose id column equals the
 * order's id.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RepairOrderWithMpiLines(
    @Embedded val repairOrderEntity: RepairOrderEntity,
    @Relation(parentColumn = "id", entityColumn = "id")
    val mpiLineEntityList: List<MpiLineEntity>
)
