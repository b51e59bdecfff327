/*
 * Sends a video's metadata to the server through the video repository's remote worker. The file
 * details, customer contact fields, phase, status, timestamps, duration and noMpi flag are packed
 * into a SendVideoLambda request. The untyped Any? return is whatever getResourceResult yields for
 * that request.
 */
package app.data.flows

import app.remote.SendVideoLambda

class SendVideoOldContinuation(
    private val videoRepositoryImpl: VideoRepositoryImpl,
    private val fileName: String,
    private val mimeType: String,
    private val checksum: String,
    private val size: Long,
    private val customerName: String,
    private val phoneNumber: String,
    private val address: String,
    private val city: String,
    private val postCode: String,
    private val notes: String,
    private val phase: String,
    private val status: String,
    private val createdAt: Long,
    private val updatedAt: Long,
    private val duration: Long,
    private val noMpi: Boolean
): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val remoteWorker = videoRepositoryImpl.remote
        return remoteWorker.getResourceResult(
            SendVideoLambda(remoteWorker, fileName, mimeType, checksum, size, customerName, phoneNumber, address, city, postCode, notes, phase, status, createdAt, updatedAt, duration, noMpi)
        )
    }
}
