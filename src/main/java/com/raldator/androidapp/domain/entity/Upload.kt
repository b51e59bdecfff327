/*
 * Describes one video upload record with its URLs, local paths, bucket, duration, resolution,
 * orientation, type, creation time and an optional list of clips. Everything is fixed at
 * construction except progress, stage and status, which are var fields and can be changed on the
 * same instance. The three nested enums define the allowed values for status, stage and type.
 */
package com.raldator.androidapp.domain.entity

import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import java.time.LocalDateTime

data class Upload(
    val id: Long,
    val name: String,

    val videoUrl: String,
    val thumbUrl: String,
    val videoDuration: Long,
    val uploadDirPath: String,
    val videoPathList: List<VideoPathInfo>?,

    val videoPath: String,
    val thumbPath: String,
    val bucket: String,
    val videoResolution: Int,

    val videoOrientation: RecordingOrientation,
    val type: Type,
    val createdAt: LocalDateTime,

    var progress: Int,
    var stage: Stage,
    var status: Status
) {
    enum class Status {
        UPLOADING,
        PENDING,
        FAILED,
        COMPLETED;
    }

    enum class Stage {
        TRANSCODE,
        THUMB,
        VIDEO,
        INFO;
    }

    enum class Type {
        CUSTOMER_VIDEO,
        REPAIR_ORDER,
        MPI_LINE;
    }
}
