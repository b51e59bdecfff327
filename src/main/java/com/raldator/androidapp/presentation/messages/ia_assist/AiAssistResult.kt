/*
 * Carries the generated message back to the caller, parcelable so it fits in a Bundle.
 */
package com.raldator.androidapp.presentation.messages.ia_assist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAssistResult(
    val message: String
) : Parcelable
