/*
 * Parcelable result with exactly two outcomes, Success carrying a video id string or Cancel.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DuplicateDialogResult : Parcelable {
    @Parcelize data class Success(val videoId: String) : DuplicateDialogResult()
    /**
     * Singleton object, since cancelling carries no data to parcel.
     */
    @Parcelize object Cancel : DuplicateDialogResult()
}
