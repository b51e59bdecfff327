/*
 * Converts uploads between the domain Upload and the stored UploadEntity. The orientation, type,
 * stage and status enums are stored by name and restored with valueOf. A round trip therefore
 * works only while the stored names still match existing enum constants.
 */
package app.mapper

import app.entity.UploadEntity
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation

object UploadMapper {
    /**
     * Enum fields are stored as their constant names, and every other field is copied as is.
     */
    fun toUploadDto(upload: Upload) = with(upload) {
        UploadEntity(
            id = id,
            name = name,
            videoUrl = videoUrl,
            thumbUrl = thumbUrl,
            videoDuration = videoDuration,
            uploadDirPath = uploadDirPath,
            videoPathList = videoPathList,
            videoPath = videoPath,
            thumbPath = thumbPath,
            bucket = bucket,
            videoResolution = videoResolution,
            videoOrientation = videoOrientation.name,
            progress = progress,
            type = type.name,
            stage = stage.name,
            status = status.name,
            createdAt = createdAt
        )
    }

    /**
     * valueOf throws IllegalArgumentException when a stored name matches no constant, and
     * createdAt!! throws when the stored value is null.
     */
    fun toUpload(uploadDto: UploadEntity) = with(uploadDto) {
        Upload(
            id = id,
            name = name,
            videoUrl = videoUrl,
            thumbUrl = thumbUrl,
            videoDuration = videoDuration,
            uploadDirPath = uploadDirPath,
            videoPathList = videoPathList,
            videoPath = videoPath,
            thumbPath = thumbPath,
            bucket = bucket,
            videoResolution = videoResolution,
            videoOrientation = RecordingOrientation.valueOf(videoOrientation),
            type = Upload.Type.valueOf(type),
            createdAt = createdAt!!,
            progress = progress,
            stage = Upload.Stage.valueOf(stage),
            status = Upload.Status.valueOf(status)
        )
    }
}
