package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * id is assigned by the caller, not generated; storing dateOpened needs a registered Room type
 * converter.
 */
@Entity
data class RepairOrderEntity(
    @PrimaryKey val id: Long,
    val repairOrderNumber:String,
    val customerId: Long,
    val customerName: String,
    val customerPhone: String,
    val customerEmail: String,
    val dateOpened: LocalDateTime,
    val franchiseId: Long,
    val serviceAdvisorId: Long,
    val status: String,
    val mpiState: String,
    val introVideoUrl: String,
    val outroVideoUrl: String,
    val introThumbUrl: String,
    val outroThumbUrl: String,
)
