package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the caller-assigned id; only liveStreamUrl may be stored as null.
 */
@Entity
data class UserEntity(
    @PrimaryKey val id: Long,
    val homeScreenText: String,
    val videosThisWeek: Int,
    val weeklyTarget: Int,
    val liveStreamUrl: String?
)
