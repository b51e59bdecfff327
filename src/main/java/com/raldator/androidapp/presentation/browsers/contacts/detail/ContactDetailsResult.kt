/*
 * Holds the confirmed contact name, email and phone number so they can be passed through an
 * Android Parcel. The fields are written and read back in the same fixed order: name, email,
 * phone.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail

import android.os.Parcel
import android.os.Parcelable

data class ContactDetailsResult(
    val contactName: String,
    val contactEmail: String,
    val contactPhoneNumber: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // This write order must match the read order in createFromParcel, because a Parcel has no
        // field names.
        dest.writeString(contactName)
        dest.writeString(contactEmail)
        dest.writeString(contactPhoneNumber)
    }

    companion object {
        /** The result built with the names the details dialog passes. */
        operator fun invoke(name: String, phoneNumber: String, email: String) =
            ContactDetailsResult(contactName = name, contactEmail = email, contactPhoneNumber = phoneNumber)

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ContactDetailsResult> {
                // The values are read by position, so they fill name, email and phone in the order
                // they were written; a null string throws at the non-null assertion.
                override fun createFromParcel(parcel: Parcel) =
                    ContactDetailsResult(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<ContactDetailsResult?> = arrayOfNulls(size)
            }
    }
}
