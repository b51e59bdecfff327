/*
 * Parcelable dialog outcome for result Bundles; both cases return the caller's extra string
 * unchanged.
 */
package com.raldator.androidapp.presentation.common.dialog.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConfirmationDialogResult : Parcelable {
    @Parcelize
    data class Accept(val extra: String) : ConfirmationDialogResult()

    @Parcelize
    data class Cancel(val extra: String) : ConfirmationDialogResult()
}
