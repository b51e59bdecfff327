/*
 * Franchise settings record with feature flags, an optional live stream URL, allowed social and
 * video-type lists, and an unread count. videoLanguages nests lists, so equality compares each
 * inner list element by element.
 */
package app.model

data class Franchise(val id: Long, val name: String,
                     val requireOptIn: Boolean, val  allowedSocial: List<String>,
                     val messagingEnabled: Boolean, val liveStreamUrl: String?,
                     val whatsAppEnabled: Boolean,
                     val inventoryEnabled: Boolean,
                     val videoLanguages: List<List<String>>,
                     val vehicleMandatoryVideoTypeList: List<String>,
                     val talneNoEnabled: Boolean,
                     val unreadMessagesCount: Int,
                     val mpiEnabled: Boolean)
