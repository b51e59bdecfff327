/*
 * Applies one upload-progress Result to an Upload and then saves it through the use case's
 * repository. Loading means the current file finished, so the stage advances; Error rolls progress
 * back and marks FAILED; Success carries a percentage that is scaled into the band between
 * previousProgress and progress.
 */
package app.usecase

import app.model.Result
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import java.io.File

internal class UploadFileCoroutine(
    private val useCase: UploadVideosUseCase,
    private val upload: Upload,
    private val progress: Int,
    private val filePath: String,
    private val previousProgress: Int,
) {

    suspend fun invoke(
    state: Result<*>
){
        val videoName = upload.name
        // Only THUMB and VIDEO stages advance, each deleting its local file first; any other stage
        // stays as is, yet progress still jumps to the band's top value.
        if (state is Result.Loading) {
            useCase.analytics.logEventWithDescription("UPLOAD_STAGE", "${upload.stage} SUCCESS", mapOf("VIDEO_NAME" to videoName))
            val stage = upload.stage
            if (stage == Upload.Stage.THUMB) {
                File(upload.thumbPath).delete()
                upload.stage = Upload.Stage.VIDEO
            }
            else if (stage == Upload.Stage.VIDEO) {
                File(upload.videoPath).delete()
                upload.stage = Upload.Stage.INFO
            }
            timber.log.Timber.d("file uploaded, setting next stage: " + upload.stage)
            upload.progress = progress
        }
        else {
            if (state is Result.Error) {
                useCase.analytics.logEventWithDescription("UPLOAD_STAGE", "${upload.stage} ERROR", mapOf("VIDEO_NAME" to videoName))
                // The !! throws NullPointerException if an Error arrives without an exception.
                val exception = state.exception!!
                val message = "Upload File failed"
                timber.log.Timber.e(
                    AnalyticsException(
                        exception,
                        message,
                        linkedMapOf(
                            "VIDEO_NAME" to videoName,
                            "FILE_TYPE" to upload.stage.toString(),
                            "PROGRESS" to upload.progress.toString(),
                            "FILE_PATH" to filePath,
                            "PATH_EXIST" to File(filePath).exists().toString(),
                        )
                    )
                )
                // Progress returns to where it stood before this file's band.
                upload.progress = previousProgress
                upload.status = Upload.Status.FAILED
            }
            else if (state is Result.Success) {
                // Data must be a non-null Number; with previousProgress 20, progress 60 and 50
                // percent, range is 40 and progress becomes 50*40/100+20 = 40, while 0 percent
                // leaves progress unchanged.
                val percent = (state.data!! as Number).toInt()
                val range = progress - previousProgress
                if (percent != 0) {
                    upload.progress = percent * range / 100 + previousProgress
                }
                upload.status = Upload.Status.UPLOADING
            }
        }
        timber.log.Timber.d("inserting refreshed upload in database with status " + upload.status)
        useCase.uploadRepository.insertOrUpdate(upload)
    }
}
