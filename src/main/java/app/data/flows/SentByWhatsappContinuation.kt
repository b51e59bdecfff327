/*
 * Runs a SentByWhatsAppLambda request for the given video UUID and optional phone number through
 * the video repository's remote worker, and returns the update response wrapped in a Result.
 */
package app.data.flows

import app.model.Result
import app.remote.SentByWhatsAppLambda
import com.raldator.androidapp.data.raw.UpdateVideoResponse

class SentByWhatsappContinuation(
    private val videoRepositoryImpl: VideoRepositoryImpl,
    private val videoUUID: String,
    private val phoneNumber: String?
): suspend () -> Result<UpdateVideoResponse> {
    override suspend fun invoke(): Result<UpdateVideoResponse> {
        val remoteWorker = videoRepositoryImpl.remote
        return remoteWorker.getResourceResult(SentByWhatsAppLambda(phoneNumber, remoteWorker, videoUUID ))
    }
}
