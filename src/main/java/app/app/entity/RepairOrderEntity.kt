/*
 * Room table of repair orders keyed by id. Each row holds customer contact details, the opening
 * time, franchise and advisor ids, status and MPI state, and intro and outro video and thumbnail
 * URLs.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Room cannot store LocalDateTime directly, so dateOpened depends on a type converter registered
 * with the database.
 */
@Entity
data class RepairOrderEntity(
    @JvmField
    @PrimaryKey val id: Long,
    @JvmField
    val repairOrderNumber:String,
    @JvmField
    val customerId: Long,
    @JvmField
    val customerName: String,
    @JvmField
    val customerPhone: String,
    @JvmField
    val customerEmail: String,
    @JvmField
    val dateOpened: LocalDateTime,
    @JvmField
    val franchiseId: Long,
    @JvmField
    val serviceAdvisorId: Long,
    @JvmField
    val status: String,
    @JvmField
    val mpiState: String,
    @JvmField
    val introVideoUrl: String,
    @JvmField
    val outroVideoUrl: String,
    @JvmField
    val introThumbUrl: String,
    @JvmField
    val outroThumbUrl: String,
)
