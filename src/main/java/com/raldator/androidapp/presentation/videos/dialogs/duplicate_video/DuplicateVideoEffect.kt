/*
 * Lists the one-time effects the dialog's view model emits: close, send a video by id, show an
 * error.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

/**
 * One-time effects emitted by DuplicateVideoViewModel.
 */
sealed class DuplicateVideoEffect {
    object Dismiss : DuplicateVideoEffect()
    data class SendVideo(val videoId: String) : DuplicateVideoEffect()
    data class ShowError(val message: String) : DuplicateVideoEffect()
}
