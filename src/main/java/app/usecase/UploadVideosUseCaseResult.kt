/*
 * Holds an uploading state, the current upload if there is one, and the queue size.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.UploadingState

data class UploadVideosUseCaseResult(
    val uploadingState: UploadingState,
    val currentUpload: Upload?,
    val queueSize: Int
) {
    /**
     * Returns a new result in which only the state is replaced, while the upload and the queue
     * size carry over.
     */
    fun withUploadingState(uploadingState: UploadingState) = UploadVideosUseCaseResult(
        uploadingState,
        currentUpload,
        queueSize
    )
}
