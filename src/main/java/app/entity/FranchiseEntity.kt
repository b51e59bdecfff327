package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store the list columns directly, so a registered type converter must handle them.
 * The id is supplied, not generated.
 */
@Entity(tableName = "franchises")
data class FranchiseEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val name: String,
    val city: String,
    val state: String,
    val requireOptIn: Boolean,
    val allowedSocial: List<String>,
    val messagingEnabled: Boolean,
    val liveStreamUrl: String?,
    val facebookEnabled: Boolean,
    val whatsAppEnabled: Boolean,
    val inventoryEnabled: Boolean,
    val videoLanguages: List<List<String>>,
    val vehicleMandatoryVideoTypeList: List<String>?,
    val talneNoEnabled: Boolean,
    val unreadMessagesCount: Int,
    val mpiEnabled: Boolean
)
