/*
 * Pairs a text with a value and makes the pair Parcelable: writeToParcel stores the text and then
 * the value, and CREATOR reads them back in that order.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Link (
        val text: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int){
            dest.writeString(this.text)
            dest.writeString(this.value)
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // The read order must match writeToParcel, and each !! throws if the parcel gives
                // back a null string.
                return Link(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
}
