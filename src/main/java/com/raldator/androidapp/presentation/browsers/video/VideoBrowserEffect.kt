package com.raldator.androidapp.presentation.browsers.video

import com.raldator.androidapp.domain.entity.ClipType

/**
 * Sealed class representing the one-off UI side-effects.
 *
 * Each effect is delivered once from the [VideoBrowserViewModel] to the UI layer.
 *
 * Role in the System:
 * - Produced by [VideoBrowserViewModel] while handling user actions.
 * - Consumed by the Fragment.
 */
sealed class VideoBrowserEffect {
    /**
     * Side-effect representing a user-selected action that passes validation checks.
     */
    data class SelectedVideo(
        /**
         * property videoId identifier of the selected video
         */
        val videoId: String,
        /**
         * property videoPath path of a local video or url of an external one
         */
        val videoPath: String,
        /**
         * property  videoDuration the duration of the video
         */
        val videoDuration: Long,
        /**
         * property clipType specifying video type: it could be [ClipType.DEVICE] or [ClipType.EXTERNAL]
         */
        val clipType: ClipType,
        /**
         * property videoThumbUrl thumb url of the video if it's an external one.
         */
        val videoThumbUrl: String,
    ) : VideoBrowserEffect()

    /**
     * Side-effect representing an error state, such as an exceeded time/size constraint.
     *
     * @property message Localized human-readable description of the error condition.
     */
    data class ShowError(val message: String) : VideoBrowserEffect()
}
