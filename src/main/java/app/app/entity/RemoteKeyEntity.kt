package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by type alone, so only one row can exist per type.
 */
@Entity
data class RemoteKeyEntity(@PrimaryKey
                           val type: String,
                           val itemId: String,
                           val prevKey: Int?,
                           val nextKey: Int?
)
