/*
 * Holds one repair order with its customer details, intro and outro video and thumbnail URLs, and
 * its MpiLine list, and makes it Parcelable by hand. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so any
 * added, removed or reordered field must change on both sides together. The line list is stored as
 * a count followed by each line's own parcel data.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class RepairOrder (
    val id: Long,
    val repairOrderNumber: String,
    val openedDate: LocalDateTime,
    val state: RepairOrderState,
    val customerId: Long,
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val serviceAdvisorId: Long,
    val introVideoUrl: String,
    val introThumbUrl: String,
    val outroVideoUrl: String,
    val outroThumbUrl: String,
    val mpiLineList: List<MpiLine>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RepairOrder> {
        override fun createFromParcel(parcel: Parcel): RepairOrder {
            return RepairOrder(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                RepairOrderState.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<com.raldator.androidapp.domain.entity.MpiLine>().apply {
                    // The count written first by writeToParcel sets how many MpiLine entries are
                    // read; a zero count gives an empty list.
                    repeat(parcel.readInt()) {
                        add(MpiLine.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RepairOrder?> {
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
        dest.writeString(introVideoUrl)
        dest.writeString(introThumbUrl)
        dest.writeString(outroVideoUrl)
        dest.writeString(outroThumbUrl)
        // The size goes first so that createFromParcel knows how many lines follow.
        dest.writeInt(mpiLineList.size)
        mpiLineList.forEach { it.writeToParcel(dest, flags) }
    }
}
