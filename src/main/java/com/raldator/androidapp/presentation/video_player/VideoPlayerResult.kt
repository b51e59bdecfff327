/*
 * Parcelable result values: either the video was confirmed, or the path of a selected thumbnail.
 */
package com.raldator.androidapp.presentation.video_player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VideoPlayerResult : Parcelable {
    @Parcelize
    data object ConfirmVideo : VideoPlayerResult()

    @Parcelize
    data class SelectedPreview(val thumbPath: String) : VideoPlayerResult()
}
