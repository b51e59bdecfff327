/*
 * Holds the header fields of a repair order, without video URLs or MpiLine list, and makes it
 * Parcelable by hand. The fields are written and read in constructor order, so both sides must
 * change together.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class RepairOrderSimplified (
    val id: Long,
    val repairOrderNumber: String,
    val openedDate: LocalDateTime,
    val state: RepairOrderState,
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val serviceAdvisorId: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RepairOrderSimplified> {
        override fun createFromParcel(parcel: Parcel): RepairOrderSimplified {
            // Reads in the same order that writeToParcel writes; each readString uses !! because
            // every string written comes from a non-null property.
            return RepairOrderSimplified(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                RepairOrderState.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RepairOrderSimplified?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(repairOrderNumber)
        dest.writeSerializable(openedDate)
        dest.writeString(state.name)
        dest.writeLong(customerId)
        dest.writeString(customerName)
        dest.writeString(customerEmail)
        dest.writeString(customerPhone)
        dest.writeLong(serviceAdvisorId)
    }
}
