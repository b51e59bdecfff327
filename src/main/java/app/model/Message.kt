/*
 * Sealed hierarchy of chat messages. The base class stores the id, read state, date, sender name
 * and edited flag. Each of the four subclasses passes those up to the base and adds its own single
 * payload field, so a `when` over a Message can be exhaustive.
 */
package app.model

import java.time.LocalDateTime

sealed class Message(
    val id: Long,
    val isRead: Boolean,
    val date: LocalDateTime,
    val senderName: String,
    val isEdited: Boolean
) {
    /**
     * The payload is nullable, so a video message may have no request info.
     */
    class VideoMessage(
        id: Long,
        threadId: Long,
        isPinned: Boolean,
        isRead: Boolean,
        isDeleted: Boolean,
        date: LocalDateTime,
        senderName: String,
        isEdited: Boolean,
        createdAt: LocalDateTime,
        val payload: VideoRequestInfo?
    ) : Message(id, isRead, date, senderName, isEdited)

    /**
     * The attachment URL is nullable, so a media message may have no link.
     */
    class MediaMessage(
        id: Long,
        threadId: Long,
        isPinned: Boolean,
        isRead: Boolean,
        isDeleted: Boolean,
        date: LocalDateTime,
        senderName: String,
        isEdited: Boolean,
        createdAt: LocalDateTime,
        val attachmentUrl : String?) : Message(id, isRead, date, senderName, isEdited)
    /**
     * This is the only subclass whose payload is never null: plain text.
     */
    class TextMessage(
        id: Long,
        threadId: Long,
        isPinned: Boolean,
        isRead: Boolean,
        isDeleted: Boolean,
        date: LocalDateTime,
        senderName: String,
        isEdited: Boolean,
        createdAt: LocalDateTime,
        val message: String
    ) : Message(id, isRead, date, senderName, isEdited)

    /**
     * The product content is a nullable VideoInfo.
     */
    class ProductMessage(
        id: Long,
        threadId: Long,
        isPinned: Boolean,
        isRead: Boolean,
        isDeleted: Boolean,
        date: LocalDateTime,
        senderName: String,
        isEdited: Boolean,
        createdAt: LocalDateTime,
        val content : VideoInfo?
    ) : Message(id, isRead, date, senderName, isEdited)
}
