/*
 * Models chat messages as a sealed hierarchy of four data classes: text, image, video and video
 * request. Each subclass redeclares id, toMe, last and overlay as overrides and also passes them
 * to the base constructor. The base properties and the call-form accessors therefore return the
 * subclass values. Fields specific to a subclass, such as author, date and showDate, exist only on
 * that subclass.
 */
package com.raldator.androidapp.presentation.messages

import app.list.Identifiable

/**
 * Because the class is sealed, a when over Message can list these four subclasses and need no else
 * branch.
 */
sealed class Message(
    override val id: Long,
    open val toMe: Boolean,
    open val last: Boolean,
    open val overlay: Boolean,
) : Identifiable<Long> {
    // The bubble style (MessageDelegate.styleFor) reads the flags in call form.
    fun isLast(): Boolean = last
    fun isToMe(): Boolean = toMe
    fun isOverlay(): Boolean = overlay

    /**
     * Being a data class, equality and copy cover every constructor field, including the flags the
     * base class also holds.
     */
    data class TextMessage(
        val message: String,
        override val id: Long,
        val author: String,
        val date: String,
        override val toMe: Boolean,
        val showDate: Boolean,
        override val last: Boolean,
        override val overlay: Boolean
    ) : Message(id, toMe, last, overlay)

    data class ImageMessage(
        val imageUrl: String,
        override val id: Long,
        val author: String,
        val date: String,
        override val toMe: Boolean,
        val showDate: Boolean,
        override val last: Boolean,
        override val overlay: Boolean
    ) : Message(id, toMe, last, overlay)

    data class VideoMessage(
        val name: String,
        val category: String,
        val status: String,
        val url: String,
        val thumbUrl: String,
        val duration: Long,
        override val id: Long,
        val author: String,
        val date: String,
        override val toMe: Boolean,
        val showDate: Boolean,
        override val last: Boolean,
        override val overlay: Boolean
    ) : Message(id, toMe, last, overlay)

    /**
     * Only the decoration fields reach the base constructor; the vehicle and request data stay
     * local to this subclass.
     */
    data class VideoRequestMessage(
        // dane
        val sent: Boolean,
        val requestedVideoKind: String,
        val vehicleId: Long,
        val vehicleName: String,
        val year: Int,
        val brand: String,
        val model: String,
        val vehicleOfInterest: String,
        val comments: String,
        val stockCode: String,
        val vin: String,
        val leadSource: String,
        // decoration
        override val id: Long,
        val author: String,
        val date: String,
        override val toMe: Boolean,
        val showDate: Boolean,
        override val last: Boolean,
        override val overlay: Boolean
    ) : Message(id, toMe, last, overlay)
}
