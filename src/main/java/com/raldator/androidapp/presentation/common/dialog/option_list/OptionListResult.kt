/*
 * Results the option list dialog posts: Success with the chosen position, or Cancel, each with the
 * caller's extra.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OptionListResult : Parcelable {
    @Parcelize
    data class Success(val position: Int, val extra: String) : OptionListResult()

    @Parcelize
    data class Cancel(val extra: String) : OptionListResult()
}
