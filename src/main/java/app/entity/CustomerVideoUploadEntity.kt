/*
 * Defines the Room table of customer video uploads. Each row ties an upload to a customer,
 * franchise, service advisor, repair order and vehicle, and keeps its own copy of the customer's
 * name, email and phone.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the parent customer deletes its uploads. Changing that customer's id is refused while
 * uploads still point at it.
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
/**
 * uploadId is the primary key, set by the caller, and it is the value CustomerVideoWithUpload
 * matches against an upload's id.
 */
data class CustomerVideoUploadEntity(
    @JvmField
    @PrimaryKey(autoGenerate = false) val uploadId: Long,
    @JvmField
    val name: String,
    @JvmField
    val franchiseId: Long,
    @JvmField
    val category: String,
    @JvmField
    val messageType: String,
    @JvmField
    val language: String,
    @JvmField
    val customerId: Long,
    @JvmField
    val customerName: String,
    @JvmField
    val customerEmail: String,
    @JvmField
    val customerPhoneNumber: String,
    @JvmField
    val serviceAdvisorId: Long,
    @JvmField
    val repairOrderId: Long,
    @JvmField
    val vehicleId: Long,
    @JvmField
    val shared: Boolean
)
