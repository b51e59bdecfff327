/*
 * Defines the Room table of messages exchanged with a customer, holding the text, direction and
 * read flags, attached media and optional video details.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.raldator.androidapp.data.entities.VideoInfoEntity
import com.raldator.androidapp.data.entities.VideoRequest
import java.time.LocalDateTime

/**
 * Deleting the customer deletes all of its messages, and the customer's id cannot change while
 * messages still reference it.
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
 * VideoInfoEntity, VideoRequest, the URL list and both LocalDateTime fields are plain columns, not
 * embedded. Each of them therefore needs a registered Room type converter. The id is set by the
 * caller.
 */
data class MessageEntity(
    @JvmField
    @PrimaryKey(autoGenerate = false) val id: Long,
    @JvmField
    val body: String,
    @JvmField
    val customerId: Long,
    @JvmField
    val sent: Boolean,
    @JvmField
    val toMe: Boolean,
    @JvmField
    val read: Boolean,
    @JvmField
    val date: LocalDateTime,
    @JvmField
    val senderName: String,
    @JvmField
    val mediaType: String,
    @JvmField
    val mediaUrlList: List<String>?,
    @JvmField
    val videoInfoEntity: VideoInfoEntity?,
    @JvmField
    val videoRequest: VideoRequest?,
    @JvmField
    val createdAt: LocalDateTime,
    @JvmField
    val isDeleted: Boolean,
    @JvmField
    val pendingToSend: Boolean
)
