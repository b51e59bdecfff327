/*
 * Immutable session snapshot holding a user's identity, access token, franchise details, video
 * settings and feature flags, with one check for whether a user id is set.
 */
package app.model

import com.raldator.androidapp.domain.entity.UserType

/**
 * As a data class, equals and copy cover every field, including the mutable LinkedHashMap.
 */
data class Session(
    val userId: Long,
    val userType: UserType,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String?,
    val accessToken: String?,
    val videoTypes : List<String>,
    val videoCategory : String,
    val serviceAdvisorMap : LinkedHashMap<Long, String>?,
    val franchiseId: Long,
    val franchiseName: String?,
    val requiredOptIn: Boolean,
    val messagingEnabled: Boolean,
    val socialMediaList: List<String>?,
    val whatsAppEnabled: Boolean,
    val inventoryEnabled: Boolean,
    val videoLanguageList: List<VideoLanguage>?,
    val talneNoEnabled: Boolean,
    val mpiEnabled: Boolean,
    val sendImagesEnabled: Boolean,
    val isMultiFactorAuthEnabled: Boolean,
    val isMessageCenterEnabled: Boolean,
    val leaveReviewLink: String?,
    val isAutoBioEnabled: Boolean,
    val isSessionExpired: Boolean
){
    /**
     * Treats 0 as unset. userId 0L returns false, and any other value, even a negative one,
     * returns true.
     */
    fun hasUserId():Boolean{
        return userId != 0L
    }
}
