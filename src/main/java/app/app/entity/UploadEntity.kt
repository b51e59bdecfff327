package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldator.androidapp.domain.entity.VideoPathInfo
import java.time.LocalDateTime

@Entity
data class UploadEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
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
    val videoOrientation: String,
    val progress: Int,
    val type: String,
    val stage: String,
    val status: String,
    val createdAt: LocalDateTime?
)
