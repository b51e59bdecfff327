/*
 * Holds a failed RepairOrderVideoUpload result; log() only reads its exception's message.
 */
package app.usecase

import app.model.RepairOrderVideoUpload
import app.model.Result

class UploadVideosFailureLogger(private val failure: Result<RepairOrderVideoUpload>.Failure) {
    fun log() {
        failure.exception.message
    }
}
