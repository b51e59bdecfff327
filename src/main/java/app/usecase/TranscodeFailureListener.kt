/*
 * Handles a failed transcode of one upload: it records an analytics event and an error log with
 * the upload's details, marks the upload FAILED, and saves it through the use case's upload
 * repository on a coroutine launched with Dispatchers.IO, so onFailed returns without waiting for
 * the save.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranscodeFailureListener(
    val useCase: UploadVideosUseCase,
    val upload: Upload,
) {

    fun onFailed(e: Exception) {
        val videoName = upload.name
        useCase.analytics.logEventWithDescription("UPLOAD_STAGE", "${upload.stage} ERROR", mapOf("VIDEO_NAME" to videoName))
        // FILES_NUMBER reads "0" when listFiles returns null, as for a missing directory, and
        // CLIPS_NUMBER counts a null path list as 0.
        timber.log.Timber.e(
            AnalyticsException(
                e,
                "Video Transcoding failed",
                linkedMapOf(
                    "VIDEO_NAME" to videoName,
                    "PROGRESS" to upload.progress.toString(),
                    "RESOLUTION" to upload.videoResolution.toString(),
                    "VIDEO_PATH" to upload.videoPath,
                    "PATH_EXIST" to File(upload.uploadDirPath).exists().toString(),
                    "CLIPS_NUMBER" to upload.videoPathList.orEmpty().size.toString(),
                    "FILES_NUMBER" to (File(upload.uploadDirPath).listFiles()?.size?.toString() ?: "0"),
                )
            )
        )
        // Set before the launch so the saved upload carries FAILED.
        upload.status = Upload.Status.FAILED
        // Persist the failed upload in the background
        CoroutineScope(useCase._currentContext).launch(Dispatchers.IO) {
            useCase.uploadRepository.insertOrUpdate(upload)
        }
    }
}
