/*
 * Logs that thumbnail creation succeeded, then suspends while sending the path as
 * CreateThumbnailSuccess on the view model's effects.
 */
package com.raldator.androidapp.presentation.video_player

import logging.Logger

internal suspend fun VideoPlayerViewModel.createThumbnailSuccess(thumbnailPath: String) {
    Logger.info("createThumbnail: success")
    effects.send(ThumbnailResult.CreateThumbnailSuccess(thumbPath = thumbnailPath))
}
