/*
 * Defines the Room table of franchises, holding location, messaging and feature flags, plus
 * per-franchise video language and mandatory video type lists.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The list columns need Room type converters to be stored, and only liveStreamUrl and
 * vehicleMandatoryVideoTypeList may be null. The id is supplied by the caller, not generated, and
 * other tables hold franchiseId as a plain column with no foreign key to this table.
 */
@Entity(tableName = "franchises")
data class FranchiseEntity(
    @JvmField
    @PrimaryKey(autoGenerate = false) val id: Long,
    @JvmField
    val name: String,
    @JvmField
    val city: String,
    @JvmField
    val state: String,
    @JvmField
    val requireOptIn: Boolean,
    @JvmField
    val allowedSocial: List<String>,
    @JvmField
    val messagingEnabled: Boolean,
    @JvmField
    val liveStreamUrl: String?,
    @JvmField
    val facebookEnabled: Boolean,
    @JvmField
    val whatsAppEnabled: Boolean,
    @JvmField
    val inventoryEnabled: Boolean,
    @JvmField
    val videoLanguages: List<List<String>>,
    @JvmField
    val vehicleMandatoryVideoTypeList: List<String>?,
    @JvmField
    val talneNoEnabled: Boolean,
    @JvmField
    val unreadMessagesCount: Int,
    @JvmField
    val mpiEnabled: Boolean
)
