/*
 * Defines the payloads handed between Android components when a video is sent, as one sealed
 * Parcelable hierarchy with a variant per sending context. Each variant writes its own fields to a
 * Parcel in a fixed order, and its nested Creator reads them back in exactly that order. The base
 * class gives every shared property a default, so a variant that does not pass a property still
 * exposes an empty string, zero, false, an empty list or the default enum. Path lists are written
 * as a count followed by each VideoPathInfo's own writeToParcel, and enums travel by name.
 */
package com.raldator.androidapp.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality

/**
 * Defaults here decide what a variant returns for a property it does not pass up. For example,
 * ToClient passes no videoName, so videoName reads as "". FromVideo passes no videoPathInfoList,
 * videoQuality or videoOrientation, so they read as an empty list, HIGH and SQUARE. Each subclass
 * overrides the properties it takes in its constructor, and those overrides win over the values
 * stored here.
 */
sealed class SendVideoInfo(
    open val videoId: String = "",
    open val videoName: String = "",
    open val videoPathInfoList: List<VideoPathInfo> = emptyList(),
    open val videosDirPath: String = "",
    open val videoQuality: VideoQuality = VideoQuality.HIGH,
    open val videoOrientation: RecordingOrientation = RecordingOrientation.SQUARE,
    open val thumbPath: String = "",
    open val customerId: Long = 0,
    open val customerName: String = "",
    open val customerEmail: String = "",
    open val customerPhone: String = "",
    open val vehicleId: Long = 0,
    open val vehicleStockCode: String = "",
    open val vehicleName: String = "",
    open val serviceAdvisorId: Long = 0,
    open val serviceAdvisorName: String = "",
    open val videoLanguage: String = "",
    open val messageType: String = "",
    open val isShared: Boolean = false
) : Parcelable {
    /**
     * Carries the recording settings together with customer and vehicle context. The stock value
     * is kept in its own vehicleStockNumber field and is not passed to the base, so
     * vehicleStockCode on this variant always reads as "". videoId, the service advisor fields,
     * videoLanguage and isShared also keep the base defaults. Being a data class, its equals,
     * hashCode and copy cover only the constructor parameters listed here.
     */
    data class FromRequestVideo(
        override val videoName: String,
        override val messageType: String = "",
        override val videoPathInfoList: List<VideoPathInfo>,
        override val videosDirPath: String,
        override val thumbPath: String,
        override val videoQuality: VideoQuality,
        override val videoOrientation: RecordingOrientation,
        override val customerId: Long,
        override val customerName: String,
        override val customerEmail: String,
        override val customerPhone: String,
        override val vehicleId: Long,
        val vehicleStockNumber: String,
        override val vehicleName: String
    ) : SendVideoInfo(
        videoPathInfoList = videoPathInfoList,
        videosDirPath = videosDirPath,
        videoName = videoName,
        videoQuality = videoQuality,
        videoOrientation = videoOrientation,
        thumbPath = thumbPath,
        customerId = customerId,
        customerName = customerName,
        customerEmail = customerEmail,
        customerPhone = customerPhone,
        vehicleId = vehicleId,
        vehicleName = vehicleName,
        messageType = messageType
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromRequestVideo> = FromRequestVideoCreator()
        }

        /**
         * The write order is the wire format. createFromParcel below reads the same fields in the
         * same order, so any field added, removed or reordered here must be changed there as well,
         * or every later read will pick up the wrong value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoName)
            parcel.writeString(messageType)
            // The size goes first so the reader knows how many VideoPathInfo records follow. An
            // empty list writes just 0 and nothing else.
            parcel.writeInt(videoPathInfoList.size)
            videoPathInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(videosDirPath)
            parcel.writeString(thumbPath)
            // Enums are stored by name rather than by ordinal, so the read depends only on the
            // constant names staying the same, not on their declaration order.
            parcel.writeString(videoQuality.name)
            parcel.writeString(videoOrientation.name)
            parcel.writeLong(customerId)
            parcel.writeString(customerName)
            parcel.writeString(customerEmail)
            parcel.writeString(customerPhone)
            parcel.writeLong(vehicleId)
            parcel.writeString(vehicleStockNumber)
            parcel.writeString(vehicleName)
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        class FromRequestVideoCreator : Parcelable.Creator<FromRequestVideo> {
            override fun createFromParcel(parcel: Parcel): FromRequestVideo {
                // Named arguments evaluate top to bottom, which gives the read order that matches
                // writeToParcel. Every string read uses !!, so a null string in that position
                // throws a NullPointerException instead of building an object.
                return FromRequestVideo(
                    videoName = parcel.readString()!!,
                    messageType = parcel.readString()!!,
                    videoPathInfoList = MutableList(parcel.readInt()) { _ ->
                        VideoPathInfo.CREATOR.createFromParcel(parcel)
                    },
                    videosDirPath = parcel.readString()!!,
                    thumbPath = parcel.readString()!!,
                    videoQuality = VideoQuality.valueOf(parcel.readString()!!),
                    videoOrientation = RecordingOrientation.valueOf(parcel.readString()!!),
                    customerId = parcel.readLong(),
                    customerName = parcel.readString()!!,
                    customerEmail = parcel.readString()!!,
                    customerPhone = parcel.readString()!!,
                    vehicleId = parcel.readLong(),
                    vehicleStockNumber = parcel.readString()!!,
                    vehicleName = parcel.readString()!!
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays. It only allocates the array, with
             * every slot starting as null.
             */
            override fun newArray(size: Int): Array<FromRequestVideo?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Describes an already-existing video identified by videoId and reached through videoUrl,
     * rather than local recorded files. videosDirPath and the quality and orientation settings are
     * not passed, so they keep the base defaults, and no path list is parcelled. serviceAdvisorId
     * and serviceAdvisorName default to 0 and "", but both are still written and read, so the
     * layout does not change when they are omitted.
     */
    data class FromVideo(
        override val videoId: String,
        override val videoName: String,
        val videoUrl: String,
        val videoDuration: Long,
        override val thumbPath: String,
        override val messageType: String,
        override val videoLanguage: String,
        override val customerId: Long,
        override val customerName: String,
        override val customerEmail: String,
        override val customerPhone: String,
        override val vehicleId: Long,
        override val vehicleStockCode: String,
        override val vehicleName: String,
        override val serviceAdvisorId: Long = 0,
        override val serviceAdvisorName: String = "",
        override val isShared: Boolean
    ) : SendVideoInfo(
        videoId = videoId,
        videoName = videoName,
        thumbPath = thumbPath,
        customerId = customerId,
        customerName = customerName,
        customerEmail = customerEmail,
        customerPhone = customerPhone,
        vehicleId = vehicleId,
        vehicleName = vehicleName,
        serviceAdvisorId = serviceAdvisorId,
        serviceAdvisorName = serviceAdvisorName,
        videoLanguage = videoLanguage,
        messageType = messageType,
        isShared = isShared
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromVideo> = FromVideoCreator()
        }

        /**
         * Unlike the recorded-file variants, this layout has no count-prefixed list. It is strings
         * and longs in declaration order, ending with an int flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoId)
            parcel.writeString(videoName)
            parcel.writeString(videoUrl)
            parcel.writeLong(videoDuration)
            parcel.writeString(thumbPath)
            parcel.writeString(messageType)
            parcel.writeString(videoLanguage)
            parcel.writeLong(customerId)
            parcel.writeString(customerName)
            parcel.writeString(customerEmail)
            parcel.writeString(customerPhone)
            parcel.writeLong(vehicleId)
            parcel.writeString(vehicleStockCode)
            parcel.writeString(vehicleName)
            parcel.writeLong(serviceAdvisorId)
            parcel.writeString(serviceAdvisorName)
            // Parcel is written here without a dedicated boolean call, so the flag goes out as an
            // int. The reader treats any nonzero value as true, so 1 becomes true and 0 becomes
            // false.
            parcel.writeInt(if (isShared) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class FromVideoCreator : Parcelable.Creator<FromVideo> {
            override fun createFromParcel(parcel: Parcel): FromVideo {
                return FromVideo(
                    videoId = parcel.readString()!!,
                    videoName = parcel.readString()!!,
                    videoUrl = parcel.readString()!!,
                    videoDuration = parcel.readLong(),
                    thumbPath = parcel.readString()!!,
                    messageType = parcel.readString()!!,
                    videoLanguage = parcel.readString()!!,
                    customerId = parcel.readLong(),
                    customerName = parcel.readString()!!,
                    customerEmail = parcel.readString()!!,
                    customerPhone = parcel.readString()!!,
                    vehicleId = parcel.readLong(),
                    vehicleStockCode = parcel.readString()!!,
                    vehicleName = parcel.readString()!!,
                    serviceAdvisorId = parcel.readLong(),
                    serviceAdvisorName = parcel.readString()!!,
                    isShared = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FromVideo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Ties recorded files to a repair order. No customer or vehicle fields are passed, so those
     * base properties read as 0 or "". repairOrderVideoType is parcelled by name in the same way
     * as the other enums.
     */
    data class FromRepairOrder(
        override val videoName: String,
        override val videoPathInfoList: List<VideoPathInfo>,
        override val videosDirPath: String,
        override val thumbPath: String,
        override val videoQuality: VideoQuality,
        override val videoOrientation: RecordingOrientation,
        val repairOrderId: Long,
        val repairOrderVideoType: RepairOrderVideoType
    ) : SendVideoInfo(
        videoPathInfoList = videoPathInfoList,
        videosDirPath = videosDirPath,
        videoName = videoName,
        videoQuality = videoQuality,
        videoOrientation = videoOrientation,
        thumbPath = thumbPath
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromRepairOrder> = FromRepairOrderCreator()
        }

        /**
         * Example layout with two path entries: videoName, 2, the first entry's fields, the second
         * entry's fields, videosDirPath, thumbPath, the quality name such as "HIGH", the
         * orientation name, repairOrderId, then the repair order type name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoName)
            parcel.writeInt(videoPathInfoList.size)
            videoPathInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(videosDirPath)
            parcel.writeString(thumbPath)
            parcel.writeString(videoQuality.name)
            parcel.writeString(videoOrientation.name)
            parcel.writeLong(repairOrderId)
            parcel.writeString(repairOrderVideoType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        class FromRepairOrderCreator : Parcelable.Creator<FromRepairOrder> {
            override fun createFromParcel(parcel: Parcel): FromRepairOrder {
                // The list size must be read right after videoName, because that is where
                // writeToParcel put it. Reading it in any other position would misalign every
                // field after it.
                return FromRepairOrder(
                    videoName = parcel.readString()!!,
                    videoPathInfoList = MutableList(parcel.readInt()) { _ ->
                        VideoPathInfo.CREATOR.createFromParcel(parcel)
                    },
                    videosDirPath = parcel.readString()!!,
                    thumbPath = parcel.readString()!!,
                    videoQuality = VideoQuality.valueOf(parcel.readString()!!),
                    videoOrientation = RecordingOrientation.valueOf(parcel.readString()!!),
                    repairOrderId = parcel.readLong(),
                    repairOrderVideoType = RepairOrderVideoType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<FromRepairOrder?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Uses the same layout as FromRepairOrder without the trailing video-type name, so the two
     * formats are not interchangeable. A FromRepairOrder parcel read with this creator would leave
     * the type string unread.
     */
    data class FromMpiLine(
        override val videoName: String,
        override val videoPathInfoList: List<VideoPathInfo>,
        override val videosDirPath: String,
        override val thumbPath: String,
        override val videoQuality: VideoQuality,
        override val videoOrientation: RecordingOrientation,
        val repairOrderId: Long
    ) : SendVideoInfo(
        videoPathInfoList = videoPathInfoList,
        videosDirPath = videosDirPath,
        videoName = videoName,
        videoQuality = videoQuality,
        videoOrientation = videoOrientation,
        thumbPath = thumbPath
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromMpiLine> = FromMpiLineCreator()
        }

        /**
         * Ends with repairOrderId. Any new field must be appended here and read in the same
         * position in FromMpiLineCreator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoName)
            parcel.writeInt(videoPathInfoList.size)
            videoPathInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(videosDirPath)
            parcel.writeString(thumbPath)
            parcel.writeString(videoQuality.name)
            parcel.writeString(videoOrientation.name)
            parcel.writeLong(repairOrderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class FromMpiLineCreator : Parcelable.Creator<FromMpiLine> {
            override fun createFromParcel(parcel: Parcel): FromMpiLine {
                return FromMpiLine(
                    videoName = parcel.readString()!!,
                    videoPathInfoList = MutableList(parcel.readInt()) { _ ->
                        VideoPathInfo.CREATOR.createFromParcel(parcel)
                    },
                    videosDirPath = parcel.readString()!!,
                    thumbPath = parcel.readString()!!,
                    videoQuality = VideoQuality.valueOf(parcel.readString()!!),
                    videoOrientation = RecordingOrientation.valueOf(parcel.readString()!!),
                    repairOrderId = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<FromMpiLine?> {
                return arrayOfNulls(size)
            }

        }


    }

    /**
     * Recorded files sent to a customer with no vehicle context. videoName is not passed, so it
     * reads as "", and the parcel starts directly with the path count, not with a name string.
     */
    data class ToClient(
        override val videoPathInfoList: List<VideoPathInfo>,
        override val videosDirPath: String,
        override val thumbPath: String,
        override val videoQuality: VideoQuality,
        override val videoOrientation: RecordingOrientation,
        override val customerId: Long,
        override val customerName: String,
        override val customerEmail: String,
        override val customerPhone: String
    ) : SendVideoInfo(
        videoPathInfoList = videoPathInfoList,
        videosDirPath = videosDirPath,
        videoQuality = videoQuality,
        videoOrientation = videoOrientation,
        thumbPath = thumbPath,
        customerId = customerId,
        customerName = customerName,
        customerEmail = customerEmail,
        customerPhone = customerPhone,
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ToClient> = ToClientCreator()
        }

        /**
         * The first int is the list size. A reader that expects a leading string, such as the
         * FromRequestVideo creator, would misread this parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(videoPathInfoList.size)
            videoPathInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(videosDirPath)
            parcel.writeString(thumbPath)
            parcel.writeString(videoQuality.name)
            parcel.writeString(videoOrientation.name)
            parcel.writeLong(customerId)
            parcel.writeString(customerName)
            parcel.writeString(customerEmail)
            parcel.writeString(customerPhone)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ToClientCreator : Parcelable.Creator<ToClient> {
            override fun createFromParcel(parcel: Parcel): ToClient {
                return ToClient(
                    videoPathInfoList = MutableList(parcel.readInt()) { _ ->
                        VideoPathInfo.CREATOR.createFromParcel(parcel)
                    },
                    videosDirPath = parcel.readString()!!,
                    thumbPath = parcel.readString()!!,
                    videoQuality = VideoQuality.valueOf(parcel.readString()!!),
                    videoOrientation = RecordingOrientation.valueOf(parcel.readString()!!),
                    customerId = parcel.readLong(),
                    customerName = parcel.readString()!!,
                    customerEmail = parcel.readString()!!,
                    customerPhone = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ToClient?> {
                return arrayOfNulls(size)
            }

        }


    }

    /**
     * Sends an existing video to a customer by URL. The recording properties fall back to the base
     * defaults: an empty path list, "" directory, HIGH and SQUARE. None of them are parcelled, so
     * after a round trip they still come from those defaults.
     */
    data class ToClientFromVideo(
        val videoUrl: String,
        override val thumbPath: String,
        override val customerId: Long,
        override val customerName: String,
        override val customerEmail: String,
        override val customerPhone: String
    ) : SendVideoInfo(
        thumbPath = thumbPath,
        customerId = customerId,
        customerName = customerName,
        customerEmail = customerEmail,
        customerPhone = customerPhone,
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ToClientFromVideo> = ToClientFromVideoCreator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoUrl)
            parcel.writeString(thumbPath)
            parcel.writeLong(customerId)
            parcel.writeString(customerName)
            parcel.writeString(customerEmail)
            parcel.writeString(customerPhone)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ToClientFromVideoCreator : Parcelable.Creator<ToClientFromVideo> {
            override fun createFromParcel(parcel: Parcel): ToClientFromVideo {
                return ToClientFromVideo(
                    videoUrl = parcel.readString()!!,
                    thumbPath = parcel.readString()!!,
                    customerId = parcel.readLong(),
                    customerName = parcel.readString()!!,
                    customerEmail = parcel.readString()!!,
                    customerPhone = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ToClientFromVideo?> {
                return arrayOfNulls(size)
            }

        }


    }

    /**
     * The minimal recording payload, with only file locations and capture settings. videoName and
     * all customer and vehicle properties read as the base defaults.
     */
    data class NewVideo(
        override val videosDirPath: String,
        override val videoPathInfoList: List<VideoPathInfo>,
        override val thumbPath: String,
        override val videoQuality: VideoQuality,
        override val videoOrientation: RecordingOrientation
    ) : SendVideoInfo(
        videoPathInfoList = videoPathInfoList,
        videosDirPath = videosDirPath,
        videoQuality = videoQuality,
        videoOrientation = videoOrientation,
        thumbPath = thumbPath
    ) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewVideo> = NewVideoCreator()
        }

        /**
         * Here videosDirPath comes before the path count, the reverse of the other recorded-file
         * variants. This order has to stay in step with NewVideoCreator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videosDirPath)
            parcel.writeInt(videoPathInfoList.size)
            videoPathInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(thumbPath)
            parcel.writeString(videoQuality.name)
            parcel.writeString(videoOrientation.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        class NewVideoCreator : Parcelable.Creator<NewVideo> {
            override fun createFromParcel(parcel: Parcel): NewVideo {
                // Reads the directory string first, then the count and that many VideoPathInfo
                // records, mirroring the write order above.
                return NewVideo(
                    videosDirPath = parcel.readString()!!,
                    videoPathInfoList = MutableList(parcel.readInt()) { _ ->
                        VideoPathInfo.CREATOR.createFromParcel(parcel)
                    },
                    thumbPath = parcel.readString()!!,
                    videoQuality = VideoQuality.valueOf(parcel.readString()!!),
                    videoOrientation = RecordingOrientation.valueOf(parcel.readString()!!)
                )
            }

            /**
             * Allocates a typed array of the requested size with every element null, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<NewVideo?> {
                return arrayOfNulls(size)
            }

        }


    }
}
