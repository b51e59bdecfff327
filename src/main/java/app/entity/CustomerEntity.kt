/*
 * Defines the Room table of customers, one row per customer with contact details, messaging flags
 * and a preview of the latest message. Message and video upload rows point at this table's id
 * through foreign keys, so deleting a customer row removes them too.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.Identifiable
import java.time.LocalDateTime

@Entity(tableName = "customers")
data class CustomerEntity(
    @PrimaryKey(autoGenerate = false) override val id: String,
    @JvmField
    val franchiseId: Long,
    @JvmField
    val name: String,
    @JvmField
    val email: String,
    @JvmField
    val telephone: String,
    @JvmField
    val allowedToMessage: Boolean,
    @JvmField
    val unreadCount: Int,
    @JvmField
    val canContact: String,
    @JvmField
    val hotProspect: Boolean,
    @JvmField
    val awaitingPersonalVideo: Boolean,
    @JvmField
    val livesStreamUrl: String,
    @JvmField
    val lastMessagePreview: String,
    @JvmField
    val lastMessageDatetime: LocalDateTime,
    @JvmField
    val isDeleted: Boolean
) : Identifiable
