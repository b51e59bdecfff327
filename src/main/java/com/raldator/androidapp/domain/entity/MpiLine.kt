/*
 * Holds one line item with its category, work type, comments, video thumbnail, clip URLs, upload
 * status and progress, and makes it Parcelable. writeToParcel and createFromParcel write and read
 * the fields in one fixed order, so adding or reordering a field needs the same change in both.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MpiLine(
  val id: Long,
  val category: String,
  val categoryName: String,
  val name: String,
  val workType: WorkType,
  val comments: String,
  val videoThumbnail: String,
  val videoClipUrlList: List<String>,
  val uploadStatus: Upload.Status,
  val progress: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.let {
      it.writeLong(id)
      it.writeString(category)
      it.writeString(categoryName)
      it.writeString(name)
      // Enums are written by constant name, and valueOf on the reading side throws if no constant
      // matches that name.
      it.writeString(workType.name)
      it.writeString(comments)
      it.writeString(videoThumbnail)
      it.writeStringList(videoClipUrlList)
      it.writeString(uploadStatus.name)
      it.writeInt(progress)
    }
  }

  enum class WorkType {
    ATTENTION_RECOMMENDED,
    ATTENTION_REQUIRED,
    CHECKED_AND_OKAY,
    NONE
  }


  companion object CREATOR : Parcelable.Creator<MpiLine> {
    /**
     * Each !! throws if the parcel gives back null for that field.
     */
    override fun createFromParcel(parcel: Parcel): MpiLine {
      return MpiLine(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        WorkType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        Upload.Status.valueOf(parcel.readString()!!),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<MpiLine?> {
      return arrayOfNulls(size)
    }
  }
}
