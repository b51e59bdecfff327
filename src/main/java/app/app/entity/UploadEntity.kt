/*
 * Room table of video uploads. It holds local directory, video and thumbnail paths, remote URLs
 * and bucket, duration, resolution and orientation, and progress, stage and status for each
 * upload.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldator.androidapp.domain.entity.VideoPathInfo
import java.time.LocalDateTime

@Entity
data class UploadEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField
    val name: String,
    @JvmField
    val videoUrl: String,
    @JvmField
    val thumbUrl: String,
    @JvmField
    val videoDuration: Long,
    @JvmField
    val uploadDirPath: String,
    @JvmField
    val videoPathList: List<VideoPathInfo>?,
    @JvmField
    val videoPath: String,
    @JvmField
    val thumbPath: String,
    @JvmField
    val bucket: String,
    @JvmField
    val videoResolution: Int,
    @JvmField
    val videoOrientation: String,
    @JvmField
    val progress: Int,
    @JvmField
    val type: String,
    @JvmField
    val stage: String,
    @JvmField
    val status: String,
    @JvmField
    val createdAt: LocalDateTime?
)
