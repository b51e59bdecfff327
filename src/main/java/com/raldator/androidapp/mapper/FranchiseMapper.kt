/*
 * Converts a server franchise record into the locally stored franchise entity by copying each
 * field one to one. The only change is that a null mandatory video type list becomes an empty
 * list.
 */
package com.raldator.androidapp.mapper

import app.entity.FranchiseEntity
import com.raldator.androidapp.data.raw.FranchiseRaw

/**
 * A stateless singleton, so toFranchise needs no instance and keeps no data between calls.
 */
object FranchiseMapper {
    /** The franchise row as stored locally; a missing mandatory-type list is stored empty. */
    fun toFranchise(raw: FranchiseRaw) = FranchiseEntity(
        id = raw.id,
        name = raw.name,
        city = raw.city,
        state = raw.state,
        requireOptIn = raw.requireOptIn,
        allowedSocial = raw.allowedSocial,
        messagingEnabled = raw.messagingEnabled,
        liveStreamUrl = raw.liveStreamUrl,
        facebookEnabled = raw.facebookEnabled,
        whatsAppEnabled = raw.whatsAppEnabled,
        inventoryEnabled = raw.inventoryEnabled,
        videoLanguages = raw.videoLanguages,
        vehicleMandatoryVideoTypeList = raw.vehicleMandatoryVidTypes ?: emptyList(),
        talneNoEnabled = raw.talneNoEnabled,
        unreadMessagesCount = raw.unreadMessagesCount,
        mpiEnabled = raw.mpiEnabled,
    )
}
