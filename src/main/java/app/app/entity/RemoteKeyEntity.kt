/*
 * Room table that stores a previous key, a next key and an item id for each type string.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * type is the primary key, so each type has at most one row; either key may be null.
 */
@Entity
data class RemoteKeyEntity(@PrimaryKey
                           @JvmField
                           val type: String,
                           @JvmField
                           val itemId: String,
                           @JvmField
                           val prevKey: Int?,
                           @JvmField
                           val nextKey: Int?
)
