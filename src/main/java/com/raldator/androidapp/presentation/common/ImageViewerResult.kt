/*
 * Carries the confirmed image URL back from the viewer as a parcelable fragment result.
 */
package com.raldator.androidapp.presentation.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageViewerResult(
    val imageUrl: String
) : Parcelable
