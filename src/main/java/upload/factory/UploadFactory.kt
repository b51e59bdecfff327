/*
 * Turns a SendVideoInfo into a pending Upload record. It names files after the current local
 * timestamp, derives cache paths and public URLs, moves the thumbnail and app-recorded clips into
 * the cache directory, and then deletes the source videos directory recursively. The call
 * therefore has file side effects and must run only once the source clips are no longer needed in
 * place. The result has id 0, stage TRANSCODE and status PENDING.
 */
package upload.factory

import app.media.support.UrlBuilder
import app.network.ApiUrlProviderImpl
import app.recording.RecordingStorage
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.util.RelativeDateFormatter
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

class UploadFactory(
    private val fileManager: RecordingStorage,
) {

    fun createUpload(userId: Long, franchiseId: Long, sendVideoInfo: SendVideoInfo): Upload {
        val formatter = RelativeDateFormatter.isoFormatter
        val dateTime = LocalDateTime.now()
        val videoFileName = RelativeDateFormatter.ZonedFormatter.formatTimestamp(dateTime, true)

        // The cache directory is derived from the timestamp name. The merged and thumbnail paths
        // below are resolved inside it.
        val cacheDir = fileManager.getDisplayName(videoFileName)

        val mergedFilePath = fileManager.combinePaths(cacheDir, videoFileName)
        val thumbnailFilePath = fileManager.resolveName(cacheDir, videoFileName)

        val videoDir = File(sendVideoInfo.videosDirPath)
        val mergedFilePathName = File(mergedFilePath).getName()

        // Both URLs are built from userId, franchiseId and the file's bare name, so their
        // directory parts match. With the app's setting, the files are fetched where that server stores them.
        val assets = ApiUrlProviderImpl.server?.let { "$it/examplevideos/" } ?: "https://assets.example/"
        val videoUrl = UrlBuilder.start(assets, "/", userId).append(franchiseId).append("/").append(mergedFilePathName).toString()
        val thumbnailFileName = File(thumbnailFilePath).getName()
        val thumbnailUrl = UrlBuilder.start(assets, "/", userId).append(franchiseId).append("/").append(thumbnailFileName).toString()

        // The S3 key uses the same user and franchise segments as the URLs, but no file name.
        val s3Key = UrlBuilder.start("examplevideos/", "/", userId).append(franchiseId).toString()
        val quality = sendVideoInfo.videoQuality
        val orientation = sendVideoInfo.videoOrientation

        // createdAt is UTC wall time, while the file name above comes from local time.
        val createdAt = ZonedDateTime.now(ZoneOffset.UTC).toLocalDateTime()

        val thumbPath = sendVideoInfo.thumbPath
        // The rename is tried first. If it fails and the source is still a file, it is copied over
        // with overwrite. A missing source leaves nothing to move and throws nothing.
        if (!File(thumbPath).renameTo(File(thumbnailFilePath)) && File(thumbPath).isFile) File(thumbPath).copyTo(File(thumbnailFilePath), true)

        // Every clip's duration is summed, including clips that are not moved. For example, clips
        // of 3000 and 2000 give 5000, in VideoPathInfo's units.
        var duration: Long = 0
        val videoPathInfos = sendVideoInfo.videoPathInfoList.map { videoPathInfo: VideoPathInfo ->
            duration += videoPathInfo.duration
            // Only APP clips move into the cache directory under the same name and are replaced by
            // an entry with the new absolute path. Other types pass through unchanged, and here
            // copyTo is not guarded by an isFile check.
            if (videoPathInfo.type == ClipType.APP) {
                val videoPath = videoPathInfo.path
                val videoFileName = File(videoPath).getName()
                val file = File(cacheDir, videoFileName)
                val videoFilePath = videoPathInfo.path
                if (!File(videoFilePath).renameTo(file)) File(videoFilePath).copyTo(file, true)
                return@map VideoPathInfo(file.getAbsolutePath(), videoPathInfo.duration, videoPathInfo.type)
            }
            videoPathInfo
        }
        // map is eager, so every move has finished before the source directory is deleted.
        videoDir.deleteRecursively()

        // With no else branch, a new SendVideoInfo subtype will not compile until it is mapped
        // here.
        val type = when (sendVideoInfo) {
            is SendVideoInfo.FromMpiLine -> Upload.Type.MPI_LINE
            is SendVideoInfo.FromRepairOrder -> Upload.Type.REPAIR_ORDER
            is SendVideoInfo.FromRequestVideo, is SendVideoInfo.FromVideo, is SendVideoInfo.NewVideo, is SendVideoInfo.ToClientFromVideo, is SendVideoInfo.ToClient -> {
                Upload.Type.CUSTOMER_VIDEO
            }
        }
        // Quality is stored as its height, and the record starts at id 0 with stage TRANSCODE and
        // status PENDING.
        return Upload(
            0L,
            sendVideoInfo.videoName,
            videoUrl,
            thumbnailUrl,
            duration,
            cacheDir,
            videoPathInfos,
            mergedFilePath,
            thumbnailFilePath,
            s3Key,
            quality.getHeight(),
            orientation,
            type,
            createdAt,
            0,
            Upload.Stage.TRANSCODE,
            Upload.Status.PENDING
        )
    }
}
