/*
 * Lists the outcomes the retry dialog can report. They are parcelable so that one can travel
 * inside a fragment result `Bundle`.
 */
package com.raldator.androidapp.presentation.common.dialog.retry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RetryDialogResult : Parcelable {
    @Parcelize
    object Cancel : RetryDialogResult()
    @Parcelize
    object GoBack : RetryDialogResult()
    @Parcelize
    object Retry : RetryDialogResult()
}
