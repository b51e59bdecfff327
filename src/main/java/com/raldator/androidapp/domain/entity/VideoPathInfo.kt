/*
 * Describes one clip as a path, a duration and a ClipType, and makes it Parcelable by hand. The
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoPathInfo(
    val path: String,
    val duration: Long,
    val type: ClipType
) : Parcelable {

    /**
     * The clip type travels as its constant name, and valueOf throws IllegalArgumentException if
     * no ClipType has that name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        ClipType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(duration)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPathInfo> {
        override fun createFromParcel(parcel: Parcel): VideoPathInfo {
            return VideoPathInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoPathInfo?> {
            return arrayOfNulls(size)
        }
    }
}
