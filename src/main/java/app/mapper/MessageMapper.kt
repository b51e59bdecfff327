/*
 * Converts chat messages in two steps: raw network messages become MessageEntity rows, and rows
 * become typed domain Message objects. toMessageDto flattens the optional video, the vehicle of
 * interest and the media URLs into non-null defaults. It also fixes whether a message is incoming.
 * toMessage then picks a Message subtype from the mediaType string. Unknown types fall back to an
 * empty TextMessage. Both steps branch on the same mediaType literals, so a new media type has to
 * be added in both places.
 */
package app.mapper

import app.entity.MessageEntity
import app.model.Message
import app.model.VideoInfo
import app.model.VideoRequestInfo
import com.raldator.androidapp.data.entities.VideoInfoEntity
import com.raldator.androidapp.data.entities.VideoRequest
import com.raldator.androidapp.data.raw.MessageRaw

object MessageMapper {
    /**
     * Every entity built here has sent set to true, whatever the raw data says.
     */
    fun toMessageDto(messageRaw: MessageRaw) = with(messageRaw) {
        // The raw thumbUrl is stored as thumb and the raw key as url; a missing duration becomes
        // 0.
        val videoObj = video?.let {
            VideoInfoEntity(
                id = it.id,
                name = it.name,
                category = it.category,
                status = it.status,
                thumb = it.thumbUrl,
                url = it.key,
                duration = it.duration ?: 0
            )
        }

        // mediaFiles is used only for "text" messages with at least one file; every other case
        // keeps a single non-blank mediaUrl or nothing. Examples: "image" with mediaUrl "x" gives
        // ["x"]; "text" with files [a, b] gives [a, b]; "text" with no files and a blank mediaUrl
        // gives [].
        val uris = if (
            mediaType == "text" &&
            !mediaFiles.isNullOrEmpty()
        ) {
            mediaFiles
        } else {
            mediaUrl?.takeIf { !it.isNullOrBlank() }
                ?.let { listOf(it) } ?: listOf()
        }

        // A VideoRequest is built for every message, even when there is no vehicle, using 0 and ""
        // for each absent value.
        val videoRequest = VideoRequest(
            vehicleId = vehicleRaw?.id ?: 0,
            vehicleName = vehicleRaw?.vehicleName ?: "",
            year = vehicleRaw?.year ?: 0,
            brand = vehicleRaw?.make ?: "",
            model = vehicleRaw?.model ?: "",
            sent = requestedVideoSent,
            requestedVideoKind = requestedVideoKind ?: "",
            vehicleOfInterest = vehicleOfInterest ?: "",
            comments = comments ?: "",
            stock = stock ?: "",
            vin = vin ?: "",
            leadSource = leadSource ?: ""
        )

        // pendingToSend copies pendingOptIn, so it marks messages held back until the customer
        // opts in.
        MessageEntity(
            id = id,
            body = body ?: "",
            customerId = customerId,
            sent = true,
            // incoming when written by the customer, and always for video requests
            toMe = fromId == customerId || mediaType == "video_request",
            read = read,
            date = createdAt,
            senderName = senderName,
            mediaType = mediaType,
            mediaUrlList = uris,
            videoInfoEntity = videoObj,
            videoRequest = videoRequest,
            createdAt = createdAt,
            isDeleted = isDeleted,
            pendingToSend = pendingOptIn,
        )
    }


    /**
     * The branch is chosen by exact match on mediaType. Every branch fills the shared parameters
     * (id, threadId, the four flags, date, senderName and createdAt) from the same entity fields,
     * so a change to that wiring must be repeated in all six branches, including the else branch,
     * which returns a TextMessage with an empty message.
     */
    fun toMessage(messageDto: MessageEntity): Message {
        return when (messageDto.mediaType) {
            "video_request" -> {
                // A null videoRequest still gives a payload, with 0, "" and false for each field.
                Message.VideoMessage(
                    id = messageDto.id,
                    threadId = messageDto.customerId,
                    isPinned = messageDto.sent,
                    isRead = messageDto.toMe,
                    isDeleted = messageDto.read,
                    date = messageDto.date,
                    senderName = messageDto.senderName,
                    isEdited = messageDto.pendingToSend,
                    createdAt = messageDto.createdAt,
                    payload = VideoRequestInfo(
                        vehicleId = messageDto.videoRequest?.vehicleId ?: 0,
                        vehicleName = messageDto.videoRequest?.vehicleName ?: "",
                        year = messageDto.videoRequest?.year ?: 0,
                        brand = messageDto.videoRequest?.brand ?: "",
                        model = messageDto.videoRequest?.model ?: "",
                        sent = messageDto.videoRequest?.sent ?: false,
                        requestedVideoKind = messageDto.videoRequest?.requestedVideoKind ?: "",
                        vehicleOfInterest = messageDto.videoRequest?.vehicleOfInterest ?: "",
                        comments = messageDto.videoRequest?.comments ?: "",
                        stock = messageDto.videoRequest?.stock ?: "",
                        vin = messageDto.videoRequest?.vin ?: "",
                        leadSource = messageDto.videoRequest?.leadSource ?: ""
                    )
                )
            }

            "text" -> {
                // Only body is shown; any URLs kept in mediaUrlList for text messages are not
                // carried into the domain message.
                Message.TextMessage(
                    id = messageDto.id,
                    threadId = messageDto.customerId,
                    isPinned = messageDto.sent,
                    isRead = messageDto.toMe,
                    isDeleted = messageDto.read,
                    date = messageDto.date,
                    senderName = messageDto.senderName,
                    isEdited = messageDto.pendingToSend,
                    createdAt = messageDto.createdAt,
                    message = messageDto.body,
                )
            }

            "image" -> {
                // The elvis default applies only when the list is null, so first() expects a
                // non-empty mediaUrlList here.
                Message.MediaMessage(
                    id = messageDto.id,
                    threadId = messageDto.customerId,
                    isPinned = messageDto.sent,
                    isRead = messageDto.toMe,
                    isDeleted = messageDto.read,
                    date = messageDto.date,
                    senderName = messageDto.senderName,
                    isEdited = messageDto.pendingToSend,
                    createdAt = messageDto.createdAt,
                    attachmentUrl = messageDto.mediaUrlList?.first() ?: ""
                )
            }

            "raldator_video" -> {
                // The VideoInfo is rebuilt from the stored VideoInfoEntity, with "" or 0 for each
                // field when no video was stored.
                Message.ProductMessage(
                    id = messageDto.id,
                    threadId = messageDto.customerId,
                    isPinned = messageDto.sent,
                    isRead = messageDto.toMe,
                    isDeleted = messageDto.read,
                    date = messageDto.date,
                    senderName = messageDto.senderName,
                    isEdited = messageDto.pendingToSend,
                    createdAt = messageDto.createdAt,
                    content = VideoInfo(
                        id = messageDto.videoInfoEntity?.id ?: "",
                        name = messageDto.videoInfoEntity?.name ?: "",
                        category = messageDto.videoInfoEntity?.category ?: "",
                        status = messageDto.videoInfoEntity?.status ?: "",
                        thumb = messageDto.videoInfoEntity?.thumb ?: "",
                        url = messageDto.videoInfoEntity?.url ?: "",
                        duration = messageDto.videoInfoEntity?.duration ?: 0
                    )
                )
            }

            "other_media" -> {
                // These messages are shown as text whose content is the first stored media URL.
                Message.TextMessage(
                    id = messageDto.id,
                    threadId = messageDto.customerId,
                    isPinned = messageDto.sent,
                    isRead = messageDto.toMe,
                    isDeleted = messageDto.read,
                    date = messageDto.date,
                    senderName = messageDto.senderName,
                    isEdited = messageDto.pendingToSend,
                    createdAt = messageDto.createdAt,
                    message = messageDto.mediaUrlList?.first() ?: "",
                )
            }

            else -> Message.TextMessage(
                id = messageDto.id,
                threadId = messageDto.customerId,
                isPinned = messageDto.sent,
                isRead = messageDto.toMe,
                isDeleted = messageDto.read,
                date = messageDto.date,
                senderName = messageDto.senderName,
                isEdited = messageDto.pendingToSend,
                createdAt = messageDto.createdAt,
                message = ""
            )
        }
    }
}
