package com.raldator.androidapp.mapper

import app.model.Session
import app.model.VideoLanguage
import com.raldator.androidapp.data.raw.UserRaw
import com.raldator.androidapp.domain.entity.UserType

/**
 * The session of a user as the server returns it. The franchise settings come from the first
 * franchise of the list (the server lists the user's current franchise first).
 */
object SessionMapper {
    fun toSession(userRaw: UserRaw): Session {
        val franchise = userRaw.franchiseList.first()
        return Session(
            userId = userRaw.id,
            userType = parseUserType(userRaw.userType),
            firstName = userRaw.firstName,
            lastName = userRaw.lastName,
            email = userRaw.email,
            phoneNumber = userRaw.telephone,
            accessToken = userRaw.mobileLoginToken,
            videoTypes = userRaw.vidType,
            videoCategory = userRaw.vidCat,
            serviceAdvisorMap = userRaw.serviceAdvisorList?.associateTo(LinkedHashMap()) { it.id to it.fullName },
            franchiseId = franchise.id,
            franchiseName = franchise.name,
            requiredOptIn = franchise.requireOptIn,
            messagingEnabled = franchise.messagingEnabled,
            socialMediaList = franchise.allowedSocial,
            whatsAppEnabled = franchise.whatsAppEnabled,
            inventoryEnabled = franchise.inventoryEnabled,
            // Each language arrives as [display name, API name].
            videoLanguageList = franchise.videoLanguages.map { VideoLanguage(it[0], it[1]) },
            talneNoEnabled = franchise.talneNoEnabled,
            mpiEnabled = franchise.mpiEnabled,
            sendImagesEnabled = franchise.canSendImageAndFiles,
            isMultiFactorAuthEnabled = userRaw.multiFactorAuthentication,
            isMessageCenterEnabled = franchise.messageCenterEnabled,
            leaveReviewLink = franchise.leaveReviewLink,
            isAutoBioEnabled = franchise.isAutobioEnabled ?: false,
            isSessionExpired = false,
        )
    }

    /** user_type is the snake_case name of a UserType ("sales_manager"); any other value is OTHER. */
    fun parseUserType(userType: String): UserType =
        UserType.entries.firstOrNull { it.name == userType.uppercase() } ?: UserType.OTHER
}
