/*
 * Wraps one SendVideoInfo as a Parcelable so it can travel in a Bundle.
 */
package com.raldator.androidapp.presentation.record

import android.os.Parcelable
import com.raldator.androidapp.domain.entity.SendVideoInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordResult(
    val videoInfo: SendVideoInfo,
) : Parcelable
