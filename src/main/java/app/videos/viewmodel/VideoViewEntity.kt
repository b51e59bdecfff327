/*
 * Holds the display data for one video row, exposing its id through Identifiable. equals, hashCode
 * and toString are written out by hand over the same twenty-one constructor properties. Two
 * entities are equal only when every property matches, and equal entities always produce the same
 * hash.
 */
package app.videos.viewmodel

import app.list.Identifiable
import com.raldator.androidapp.domain.entity.VideoStatus
import java.time.LocalDateTime

class VideoViewEntity(
    override val id: String,
    val name: String,
    val videoUrl: String,
    val shorVideoUrl: String,
    val thumbUrl: String,
    val videoDuration: Long,
    val statusStr: String,
    val status: VideoStatus?,
    val createdAt: LocalDateTime,
    val isFavorite: Boolean,
    val isShared: Boolean,
    val customerId: Long?,
    val customerName: String,
    val customerPhoneNumber: String,
    val isInProgress: Boolean,
    val viewCount: Int,
    val isSaveToDeviceEnabled: Boolean,
    val sharedByOtherUser: Boolean,
    val whatsAppMessage: String,
    val isWhatsAppEnabled: Boolean,
    val isPostToSocialMediaEnabled: Boolean,
) : Identifiable<String> {

    /**
     * Reference equality short-circuits first; null or an object of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoViewEntity) return false
        // Every property takes part, so two entities with the same id but, say, a different
        // viewCount compare unequal; a property added to the constructor must be added here and in
        // hashCode to keep the two consistent.
        return id == other.id &&
               name == other.name &&
               videoUrl == other.videoUrl &&
               shorVideoUrl == other.shorVideoUrl &&
               thumbUrl == other.thumbUrl &&
               videoDuration == other.videoDuration &&
               statusStr == other.statusStr &&
               status == other.status &&
               createdAt == other.createdAt &&
               isFavorite == other.isFavorite &&
               isShared == other.isShared &&
               customerId == other.customerId &&
               customerName == other.customerName &&
               customerPhoneNumber == other.customerPhoneNumber &&
               isInProgress == other.isInProgress &&
               viewCount == other.viewCount &&
               isSaveToDeviceEnabled == other.isSaveToDeviceEnabled &&
               sharedByOtherUser == other.sharedByOtherUser &&
               whatsAppMessage == other.whatsAppMessage &&
               isWhatsAppEnabled == other.isWhatsAppEnabled &&
               isPostToSocialMediaEnabled == other.isPostToSocialMediaEnabled
    }

    override fun hashCode(): Int {
        // Calculate hash step by step
        var h = id.hashCode()
        // Each step multiplies the running hash by 31 and adds the next property's hash; Int
        // overflow simply wraps around.
        h = h * 31 + name.hashCode()
        h = h * 31 + videoUrl.hashCode()
        h = h * 31 + shorVideoUrl.hashCode()
        h = h * 31 + thumbUrl.hashCode()
        // Folds the 64-bit duration into 32 bits by xoring its high half into the low half: for
        // 2^32 + 1 the shifted value is 1, the xor gives 2^32, and toInt keeps the low 32 bits, 0.
        h = h * 31 + (videoDuration xor (videoDuration ushr 32)).toInt()
        h = h * 31 + statusStr.hashCode()
        // A null status, like a null customerId below, contributes 0.
        h = h * 31 + (status?.hashCode() ?: 0)
        h = h * 31 + createdAt.hashCode()
        // Booleans map to 1231 for true and 1237 for false, the same values Java's
        // Boolean.hashCode uses.
        h = h * 31 + (if (isFavorite) 1231 else 1237)
        h = h * 31 + (if (isShared) 1231 else 1237)
        h = h * 31 + (customerId?.hashCode() ?: 0)
        h = h * 31 + customerName.hashCode()
        h = h * 31 + customerPhoneNumber.hashCode()
        h = h * 31 + (if (isInProgress) 1231 else 1237)
        // viewCount is already an Int, so it is added directly.
        h = h * 31 + viewCount
        h = h * 31 + (if (isSaveToDeviceEnabled) 1231 else 1237)
        h = h * 31 + (if (sharedByOtherUser) 1231 else 1237)
        h = h * 31 + whatsAppMessage.hashCode()
        h = h * 31 + (if (isWhatsAppEnabled) 1231 else 1237)
        h = h * 31 + (if (isPostToSocialMediaEnabled) 1231 else 1237)
        return h
    }

    override fun toString(): String {
        // Lists every property in constructor order under its declared name.
        return "VideoViewEntity(id=$id, name=$name, videoUrl=$videoUrl, " +
                "shorVideoUrl=$shorVideoUrl, thumbUrl=$thumbUrl, " +
                "videoDuration=$videoDuration, statusStr=$statusStr, status=$status, " +
                "createdAt=$createdAt, isFavorite=$isFavorite, isShared=$isShared, " +
                "customerId=$customerId, customerName=$customerName, " +
                "customerPhoneNumber=$customerPhoneNumber, isInProgress=$isInProgress, " +
                "viewCount=$viewCount, isSaveToDeviceEnabled=$isSaveToDeviceEnabled, " +
                "sharedByOtherUser=$sharedByOtherUser, whatsAppMessage=$whatsAppMessage, " +
                "isWhatsAppEnabled=$isWhatsAppEnabled, " +
                "isPostToSocialMediaEnabled=$isPostToSocialMediaEnabled)"
    }
}
