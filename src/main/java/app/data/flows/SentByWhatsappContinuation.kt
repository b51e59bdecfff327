package app.data.flows

import app.remote.SentByWhatsAppLambda

class SentByWhatsappContinuation(
    private val videoRepositoryImpl: VideoRepositoryImpl,
    private val videoUUID: String,
    private val phoneNumber: String
): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val remoteWorker = videoRepositoryImpl.remote
        // The phone number comes before the remote worker in this argument order.
        return remoteWorker.getResourceResult(SentByWhatsAppLambda(phoneNumber, remoteWorker, videoUUID ))
    }
}
