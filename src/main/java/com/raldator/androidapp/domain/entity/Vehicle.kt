/*
 * Holds one vehicle's details and link list and implements Parcelable by hand. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * yearModel and fullName default from earlier parameters; year 2021, brand "Acme", model
 * "Roadster", stockCode "S12" give "2021 Acme Roadster" and "2021 Acme Roadster - S12".
 */
data class Vehicle(
    val vehicleId: Long,
    val vehicleName: String,
    val stockCode: String,
    val image: String,
    val brand: String,
    val model: String,
    val vin: String,
    val year: Int,
    val linkList: List<Link>,
    val yearModel: String = "$year $brand $model",
    val fullName: String = "$yearModel - $stockCode"
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly; any shift in order misreads later fields or hits a
     * null at a readString()!!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // Links are written as a count followed by each link's own parcel data
        parcel.readInt().let { size ->
            val list = ArrayList<Link>(size)
            for (index in 0 until size) {
                list.add(Link.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vehicleId)
        parcel.writeString(vehicleName)
        parcel.writeString(stockCode)
        parcel.writeString(image)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(vin)
        parcel.writeInt(year)
        parcel.writeInt(linkList.size)
        for (link in linkList) {
            link.writeToParcel(parcel, flags)
        }
        // The derived strings are written as stored values, so custom yearModel or fullName values
        // survive a round trip instead of being recomputed.
        parcel.writeString(yearModel)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
