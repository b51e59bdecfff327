/*
 * One-off actions for the videos screen to carry out, such as navigation, dialogs, downloads and
 * error messages, kept as a sealed class so that a when over them can be exhaustive.
 */
package com.raldator.androidapp.presentation.videos

import com.raldator.androidapp.domain.entity.SendVideoInfo

sealed class VideosUiEffect {
    data object NavigateToRecordVideo : VideosUiEffect()

    /**
     * Only the FromVideo subtype is accepted, so the compiler rejects other SendVideoInfo variants
     * here.
     */
    data class NavigateToSendVideo(
        val sendVideoInfo: SendVideoInfo.FromVideo
    ) : VideosUiEffect()

    data class NavigateToVideoPlayer(val videoUrl: String, val duration: Long) : VideosUiEffect()
    data class NavigateToMessages(val customerId: Long) : VideosUiEffect()
    data class DownloadVideo(val videoName: String, val videoUrl: String) : VideosUiEffect()
    data class ShowError(val message: String) : VideosUiEffect()
    /**
     * socialMediaList holds the names to offer as choices for the video given by videoId.
     */
    data class OpenSelectSocialMediaDialog(val videoId: String, val socialMediaList: List<String>) : VideosUiEffect()
    data class OpenDuplicateVideoDialog(val videoId: String) : VideosUiEffect()
    data class OpenPostInSocialMediaDialog(val videoId: String, val socialMediaName: String) : VideosUiEffect()
    data class OpenSendByWhatsappDialog(
        val videoId: String,
        val customerPhone: String,
        val whatsAppMessage: String
    ) : VideosUiEffect()

    data object OpenFilterMenuDialog : VideosUiEffect()
}
