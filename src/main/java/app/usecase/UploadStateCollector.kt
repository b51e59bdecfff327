/*
 * Drives the upload queue and mirrors its state into a shared MutableStateFlow. run first checks
 * the stored upload count and marks the state COMPLETED when it is zero. Otherwise it calls
 * finishUpload and collects the queue. Each emission either refreshes the current upload's
 * progress or cancels the previous job and starts the stage work for the next upload through
 * UploadVideosUseCase. When nothing is uploading or pending, the state becomes COMPLETED or FAILED
 * and the caller's scope is cancelled.
 */
package app.usecase

import app.logging.Logger
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.UploadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class UploadStateCollector(
    private val useCase: UploadVideosUseCase,
    private val uploadStateFlow: MutableStateFlow<UploadingStateHolder>
) {

    suspend fun run(scope: CoroutineScope) {
        // first() takes only the current count; later changes are seen through the queue flow
        // below.
        val countUpload = useCase.uploadRepository.observeUploadCount().first()
        if (countUpload == 0) {
            uploadStateFlow.update {
                it.copy(uploadingState = UploadingState.COMPLETED)
            }
            return
        }
        useCase.uploadRepository.finishUpload()
        val status = Upload.Status.UPLOADING
        // Kept outside the collector lambda so each emission can cancel the job started by an
        // earlier one.
        var uploadJob: Job? = null

        // collectLatest cancels the body for an older list when a new one arrives, including the
        // delay below. The launched upload job runs in its own scope and stops only through
        // uploadJob?.cancel().
        useCase.uploadRepository.getUploadQueue().collectLatest { uploads ->
            val uploadingOrPending = uploads.filter {
                it.status == Upload.Status.UPLOADING || it.status == Upload.Status.PENDING
            }
            if (uploadingOrPending.isNotEmpty()) {
                // Queue order decides which upload runs. For example, [FAILED a, PENDING b,
                // UPLOADING c] picks b.
                val next = uploadingOrPending.first()
                val currentUpload = uploadStateFlow.value.currentUpload
                // Same upload in the same stage: only the progress changed
                if (currentUpload != null && currentUpload.id == next.id && currentUpload.stage == next.stage) {
                    Logger.info("Updating video ${next.name} with progress ${next.progress}")
                    uploadStateFlow.update {
                        it.copy(
                            uploadingState = UploadingState.UPLOADING,
                            currentUpload = next,
                            queueSize = uploadingOrPending.size
                        )
                    }
                    // Returning leaves the running job alone, so an emission that only changes
                    // progress does not restart the stage.
                    return@collectLatest
                }

                Logger.info("Starting a new upload with videoName ${next.name}")
                uploadStateFlow.update {
                    it.copy(
                        uploadingState = UploadingState.UPLOADING,
                        currentUpload = next,
                        queueSize = uploadingOrPending.size
                    )
                }
                // A different upload, or the same upload in a new stage, cancels the previous job
                // before the next one starts.
                uploadJob?.cancel()
                uploadJob = CoroutineScope(useCase._currentContext).launch(Dispatchers.IO) {
                    val upload = next.copy()
                    Logger.debug("starting next upload for videoName ${upload.name} with stage ${upload.stage}")
                    when (upload.stage) {
                        Upload.Stage.INFO -> useCase.sendInfo(upload)
                        Upload.Stage.TRANSCODE -> useCase.convertVideo(upload)
                        Upload.Stage.VIDEO -> useCase.uploadFile(
                            upload,
                            upload.bucket,
                            upload.videoPath,
                            55,
                            98
                        )

                        Upload.Stage.THUMB -> useCase.uploadFile(
                            upload,
                            upload.bucket,
                            upload.thumbPath,
                            50,
                            55
                        )
                    }
                }
            } else {
                Logger.info("Upload table is empty of Uploading or Pending uploads")
                // Only FAILED entries decide the outcome. For example, [COMPLETED, FAILED] yields
                // FAILED, while [COMPLETED, COMPLETED] yields COMPLETED.
                val failedUploads = uploads.filter { it.status == Upload.Status.FAILED }
                if (failedUploads.isEmpty()) {
                    Logger.info("All upload were completed successfully")
                    uploadStateFlow.update {
                        it.copy(uploadingState = UploadingState.COMPLETED)
                    }
                } else {
                    Logger.info("Some upload had errors (${failedUploads.size})")
                    uploadStateFlow.update {
                        it.copy(uploadingState = UploadingState.FAILED)
                    }
                }
                // Waits 100 ms after publishing the final state before cancelling. A new queue
                // emission during this wait restarts the body instead of cancelling.
                delay(100)
                // Nothing left to upload: stop the collecting scope
                scope.coroutineContext.job.cancel()
            }
        }
    }
}
