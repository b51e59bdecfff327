/*
 * Holds a failed CustomerVideoUpload result; log() only reads the exception message.
 */
package app.usecase

import app.model.CustomerVideoUpload
import app.model.Result

class UploadVideosErrorLogger(private val failure: Result<CustomerVideoUpload>.Failure) {
    fun log() {
        failure.exception.message
    }
}
