/*
 * Carries a chosen video between Android components as a Parcelable. writeToParcel writes five
 * fields in a fixed order, and CREATOR reads them back in that same order. The two must therefore
 * change together.
 */
package com.raldator.androidapp.presentation.browsers.video

import android.os.Parcel
import android.os.Parcelable
import com.raldator.androidapp.domain.entity.ClipType

/**
 * Parcelable description of a selected video.
 */
data class VideoBrowserResult(
    val videoId: String,
    val videoPath: String,
    val videoDuration: Long,
    val clipType: ClipType,
    val videoThumbUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(videoId)
            writeString(videoPath)
            writeLong(videoDuration)
            // The enum is stored by its name. createFromParcel restores it with valueOf, which
            // throws if the name matches no ClipType constant.
            writeString(clipType.name)
            writeString(videoThumbUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoBrowserResult> {
        /**
         * Reads mirror the writes slot for slot: strings, then the Long, then the enum name, then
         * the thumbnail string.
         */
        override fun createFromParcel(parcel: Parcel): VideoBrowserResult =
            VideoBrowserResult(
                videoId = parcel.readString()!!,
                videoPath = parcel.readString()!!,
                videoDuration = parcel.readLong(),
                clipType = ClipType.valueOf(parcel.readString()!!),
                videoThumbUrl = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<VideoBrowserResult?> =
            arrayOfNulls(size)
    }
}
