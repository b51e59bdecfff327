package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.raldator.androidapp.data.entities.VideoInfoEntity
import com.raldator.androidapp.data.entities.VideoRequest
import java.time.LocalDateTime

/**
 * Each message must reference an existing customer. Deleting the customer deletes its messages,
 * and changing its id is refused while they exist.
 */
@Entity(
    tableName = "messages",
    foreignKeys = [ForeignKey(
        entity = CustomerEntity::class,
        parentColumns = ["id"],
        childColumns = ["customerId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.RESTRICT
    )]
)
/**
 * Dates, lists and video objects need type converters.
 */
data class MessageEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val body: String,
    val customerId: Long,
    val sent: Boolean,
    val toMe: Boolean,
    val read: Boolean,
    val date: LocalDateTime,
    val senderName: String,
    val mediaType: String,
    val mediaUrlList: List<String>?,
    val videoInfoEntity: VideoInfoEntity?,
    val videoRequest: VideoRequest?,
    val createdAt: LocalDateTime,
    val isDeleted: Boolean,
    val pendingToSend: Boolean
)
