/*
 * A contact's name, email and phone, made Parcelable via @Parcelize so it can be put in a Bundle.
 */
package com.raldator.androidapp.presentation.browsers.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactBrowserResult(
    val contactName: String,
    val contactEmail: String,
    val contactPhoneNumber: String,
) : Parcelable
