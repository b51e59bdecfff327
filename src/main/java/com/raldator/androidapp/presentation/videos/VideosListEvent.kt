/*
 * Lists every action the videos list screen can report as one sealed class, so a when over
 * VideosListEvent can be exhaustive. Actions without data are data objects, and the rest carry the
 * id, text, filter or URL they need. Many names recur in VideosUiEffect, but those are separate
 * types.
 */
package com.raldator.androidapp.presentation.videos

import com.raldator.androidapp.domain.entity.VideosListFilter

sealed class VideosListEvent {
    data object GetVideosList : VideosListEvent()
    data object NavigateToRecordVideo : VideosListEvent()
    data class Search(val searchKey: String) : VideosListEvent()

    data class Filter(val filter: VideosListFilter) : VideosListEvent()
    data class NavigateToVideoPlayer(val videoUrl: String, val duration: Long) : VideosListEvent()

    data class DownloadVideo(val videoName: String, val videoUrl: String) : VideosListEvent()
    data class OpenSelectSocialMediaDialog(
        val videoId: String,
    ) : VideosListEvent()

    data class OpenDuplicateVideoDialog(
        val videoId: String,
    ) : VideosListEvent()

    /**
     * This carries an Int position rather than a name, unlike
     * VideosUiEffect.OpenPostInSocialMediaDialog, which carries socialMediaName.
     */
    data class OpenPostInSocialMediaDialog(
        val videoId: String,
        val socialMediaPosition: Int
    ) : VideosListEvent()

    data class NavigateToCustomer(val customerId: Long) : VideosListEvent()
    /**
     * This is a plain class, not a data class, so equality is by identity: two events with the
     * same videoId and shared are unequal, and toString shows no fields.
     */
    class SetVideoShareStatus(
        val videoId: String,
        val shared: Boolean,
    ) : VideosListEvent()

    data class ShareVideo(
        val videoId: String,
        val shared: Boolean,
    ) : VideosListEvent()

    data class SendVideo(
        val videoId: String,
    ) : VideosListEvent()

    data class OpenSendByWhatsappDialog(
        val videoId: String,
        val customerPhone: String,
        val whatsAppMessage: String
    ) : VideosListEvent()

    data object OpenFilterMenuDialog : VideosListEvent()

    data object Refresh : VideosListEvent()
    data object OpenFilterMenu : VideosListEvent()

    // Sent by the handlers of another row layout; the rows of this list send the events above.
    data class RemoveFavorite(val videoId: String) : VideosListEvent()
    data class Favorite(val videoId: String) : VideosListEvent()
    data class RejectRequested(val videoId: String) : VideosListEvent()
    data class ApproveVideo(val videoId: String) : VideosListEvent()
    data class OpenOrSend(val videoId: String) : VideosListEvent()
    data class ShareLinkCopied(val videoId: String) : VideosListEvent()
    /**
     * customerId may be null here, whereas NavigateToCustomer and
     * VideosUiEffect.NavigateToMessages take a non-null Long.
     */
    data class OpenMessages(val customerId: Long?) : VideosListEvent()
    data class WhatsAppInstructions(val videoId: String) : VideosListEvent()
}
