package app.usecase

import app.logging.Logger
import app.model.Result
import com.raldator.androidapp.domain.entity.Upload

class SendInfoResultHandler(
    private val useCase: UploadVideosUseCase,
    private val upload: Upload
){
    /**
     * Every result kind ends in updateUpload, so the stored upload always gets the status set
     * here.
     */
    suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Result.Loading -> {
                Logger.info("Send Info success, setting completed stage")
                val videoName = upload.name
                useCase.analyticsTracker.logEventWithDescription(
                    "UPLOAD_STAGE",
                    "${upload.stage} SUCCESS",
                    mapOf("VIDEO_NAME" to videoName)
                )
                useCase.analyticsTracker.logEventWithDescription(
                    "UPLOAD_STAGE",
                    "COMPLETED",
                    mapOf("VIDEO_NAME" to videoName)
                )
                // Success sets progress 100 and COMPLETED, then deletes the upload directory.
                upload.progress = 100
                upload.status = Upload.Status.COMPLETED
                useCase.fileManager.deleteFile(upload.uploadDirPath)
            }
            is Result.Error -> {
                Logger.info("Error happened sending info: ${result.message}")
                // On error the stage is logged with the resolution, and the upload is marked
                // FAILED.
                useCase.analyticsTracker.logEventWithDescription(
                    "UPLOAD_STAGE",
                    "${upload.stage} ERROR",
                    mapOf("VIDEO_NAME" to upload.name, "VIDEO_RESOLUTION" to upload.videoResolution.toString())
                )
                upload.status = Upload.Status.FAILED
            }
            is Result.Success -> {
                Logger.info("Send Info loading")
                // Loading keeps the upload marked UPLOADING while the request runs.
                upload.status = Upload.Status.UPLOADING
            }
        }
        Logger.info("inserting refreshed upload in database")
        useCase.uploadRepository.updateUpload(upload)
    }
}
