/*
 * One-off effects the view model sends through its channel: a thumbnail path or failure, a pause
 * request, a load failure, back navigation, or a confirmation.
 */
package com.raldator.androidapp.presentation.video_player

sealed class ThumbnailResult {
    data class CreateThumbnailSuccess(val thumbPath: String) : ThumbnailResult()
    data object PauseVideo : ThumbnailResult()
    data object CreateThumbnailError : ThumbnailResult()
    data object GetVideosError : ThumbnailResult()
    data object NavigateBack : ThumbnailResult()
    data object ConfirmVideo : ThumbnailResult()
}
