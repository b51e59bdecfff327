package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.Identifiable
import java.time.LocalDateTime

/**
 * The id is supplied, not generated. Deleting a customer row also deletes its messages and video
 * uploads through their cascading foreign keys.
 */
@Entity(tableName = "customers")
data class CustomerEntity(
    @PrimaryKey(autoGenerate = false) override val id: String,
    val franchiseId: Long,
    val name: String,
    val email: String,
    val telephone: String,
    val allowedToMessage: Boolean,
    val unreadCount: Int,
    val canContact: String,
    val hotProspect: Boolean,
    val awaitingPersonalVideo: Boolean,
    val livesStreamUrl: String,
    val lastMessagePreview: String,
    val lastMessageDatetime: LocalDateTime,
    val isDeleted: Boolean
) : Identifiable
