/*
 * Carries a picked customer's id, name, email and phone across Android component boundaries as a
 * Parcelable whose serialization is written by hand.
 */
package com.raldator.androidapp.presentation.browsers.customer

import android.os.Parcel
import android.os.Parcelable

data class CustomerBrowserResult(
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhoneNumber: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerBrowserResult> {
        /**
         * Reads fields in exactly the order writeToParcel writes them (a long, then name, email
         * and phone strings); reordering either side scrambles the values, and a null string fails
         * the !! check.
         */
        override fun createFromParcel(parcel: Parcel): CustomerBrowserResult = CustomerBrowserResult(
            customerId = parcel.readLong(),
            customerName = parcel.readString()!!,
            customerEmail = parcel.readString()!!,
            customerPhoneNumber = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<CustomerBrowserResult?> = arrayOfNulls(size)
    }

    /**
     * Zero means the payload holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeString(customerName)
        dest.writeString(customerEmail)
        dest.writeString(customerPhoneNumber)
    }
}
