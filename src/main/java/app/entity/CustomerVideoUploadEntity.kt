package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * customerId must match an existing customer id. Deleting that customer deletes these uploads, and
 * changing its id is refused while uploads point at it.
 */
@Entity(
    tableName = "customerVideoUploads",
    foreignKeys = [ForeignKey(
        entity = CustomerEntity::class,
        parentColumns = ["id"],
        childColumns = ["customerId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.RESTRICT
    )]
)
data class CustomerVideoUploadEntity(
    @PrimaryKey(autoGenerate = false) val uploadId: Long,
    val name: String,
    val franchiseId: Long,
    val category: String,
    val messageType: String,
    val language: String,
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String,
    val serviceAdvisorId: Long,
    val repairOrderId: Long,
    val vehicleId: Long,
    val shared: Boolean
)
