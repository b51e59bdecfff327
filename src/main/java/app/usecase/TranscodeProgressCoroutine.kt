/*
 * Passes the given upload to the use case repository's insertOrUpdate and does nothing else.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.Upload

object TranscodeProgressCoroutine {

    suspend fun invoke(
    useCase: UploadVideosUseCase,
    upload: Upload
    ): Unit {
        useCase.uploadRepository.insertOrUpdate(upload)
    }
}
