/*
 * Gives five SendVideoInfo variants a companion invoke operator that only renames its arguments
 * and forwards them to the variant's constructor, changing no value. Every variant gets the clip
 * list, folder, thumbnail, quality and orientation. They differ in what they add: a video name,
 * customer, vehicle or repair-order fields. A constructor and an invoke share the same call
 * syntax, so the argument names used at the call site decide which one runs.
 */
package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality

// SendVideoInfo built under the names that RecordViewModel.buildSendVideoInfo gives the fields: the
// recorded clips (videos), their folder (outputDirectory), the thumbnail, quality and orientation, and
// the customer, vehicle and repair order of the recording.

operator fun SendVideoInfo.NewVideo.Companion.invoke(
    outputDirectory: String,
    videos: List<VideoPathInfo>,
    thumbnailPath: String,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
) = SendVideoInfo.NewVideo(
    videosDirPath = outputDirectory,
    videoPathInfoList = videos,
    thumbPath = thumbnailPath,
    videoQuality = videoQuality,
    videoOrientation = recordingOrientation,
)

/**
 * Parameter order differs between these builders: NewVideo takes the folder first, the others take
 * the clip list first. Named arguments keep a call independent of that order, since positional
 * ones of the same type could land in the wrong field.
 */
operator fun SendVideoInfo.ToClient.Companion.invoke(
    videos: List<VideoPathInfo>,
    outputDirectory: String,
    thumbnailPath: String,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    customerId: Long,
    firstName: String,
    lastName: String,
    cellNumber: String,
) = SendVideoInfo.ToClient(
    videoPathInfoList = videos,
    videosDirPath = outputDirectory,
    thumbPath = thumbnailPath,
    videoQuality = videoQuality,
    videoOrientation = recordingOrientation,
    customerId = customerId,
    customerName = firstName,
    customerEmail = lastName,
    customerPhone = cellNumber,
)

/**
 * Tied to a repair order by id alone, with no customer fields; FromRepairOrder below adds the
 * video type to the same shape.
 */
operator fun SendVideoInfo.FromMpiLine.Companion.invoke(
    videoName: String,
    videos: List<VideoPathInfo>,
    outputDirectory: String,
    thumbnailPath: String,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    repairOrderId: Long,
) = SendVideoInfo.FromMpiLine(
    videoName = videoName,
    videoPathInfoList = videos,
    videosDirPath = outputDirectory,
    thumbPath = thumbnailPath,
    videoQuality = videoQuality,
    videoOrientation = recordingOrientation,
    repairOrderId = repairOrderId,
)

/**
 * The widest variant carries the customer and vehicle fields together. messageType is passed
 * through as is, and vehicleTitle is stored as vehicleName.
 */
operator fun SendVideoInfo.FromRequestVideo.Companion.invoke(
    videoName: String,
    messageType: String,
    videos: List<VideoPathInfo>,
    outputDirectory: String,
    thumbnailPath: String,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    customerId: Long,
    firstName: String,
    lastName: String,
    cellNumber: String,
    vehicleId: Long,
    vehicleStockNumber: String,
    vehicleTitle: String,
) = SendVideoInfo.FromRequestVideo(
    videoName = videoName,
    messageType = messageType,
    videoPathInfoList = videos,
    videosDirPath = outputDirectory,
    thumbPath = thumbnailPath,
    videoQuality = videoQuality,
    videoOrientation = recordingOrientation,
    customerId = customerId,
    customerName = firstName,
    customerEmail = lastName,
    customerPhone = cellNumber,
    vehicleId = vehicleId,
    vehicleStockNumber = vehicleStockNumber,
    vehicleName = vehicleTitle,
)

/**
 * videoType becomes repairOrderVideoType; every other argument keeps its value under the
 * constructor's property name.
 */
operator fun SendVideoInfo.FromRepairOrder.Companion.invoke(
    videoName: String,
    videos: List<VideoPathInfo>,
    outputDirectory: String,
    thumbnailPath: String,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    repairOrderId: Long,
    videoType: RepairOrderVideoType,
) = SendVideoInfo.FromRepairOrder(
    videoName = videoName,
    videoPathInfoList = videos,
    videosDirPath = outputDirectory,
    thumbPath = thumbnailPath,
    videoQuality = videoQuality,
    videoOrientation = recordingOrientation,
    repairOrderId = repairOrderId,
    repairOrderVideoType = videoType,
)
