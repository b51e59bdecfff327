/*
 * Holds a failed MpiLineVideoUpload result; its log() only reads the exception's message.
 */
package app.usecase

import app.model.Result
import com.raldator.androidapp.domain.entity.MpiLineVideoUpload

class UploadVideosRecordLogger(private val failure: Result<MpiLineVideoUpload>.Failure) {
    fun log() {
        failure.exception.message
    }
}
