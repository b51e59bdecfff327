/*
 * Room table keyed by user id that holds home screen text, the weekly video count and target, and
 * an optional live stream URL.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @JvmField
    @PrimaryKey val id: Long,
    @JvmField
    val homeScreenText: String,
    @JvmField
    val videosThisWeek: Int,
    @JvmField
    val weeklyTarget: Int,
    @JvmField
    val liveStreamUrl: String?
)
