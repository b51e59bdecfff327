/*
 * Parcelable outcome sent back in the result Intent; LoginFailed carries the error message.
 */
package com.raldator.androidapp.presentation.login.web_login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoginWebResult : Parcelable {
    @Parcelize
    data class LoginFailed(val message: String) : LoginWebResult()
}
