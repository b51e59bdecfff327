/*
 * Starts a video upload for the current recording session and stores a notification record for it,
 * reporting the outcome as a Result. Upload info built from session data is renamed from the
 * params and started, and the returned worker id keys the saved CustomerVideoUpload. Every failure
 * maps to one localized error message, with logging that depends on the exception, while
 * cancellation is rethrown.
 */
package app.usecase

import com.raldator.androidapp.R
import app.data.repository.NotificationStore
import app.data.repository.UploadRepository
import app.logging.Logger2
import app.model.CustomerVideoUpload
import app.model.Result
import app.recording.RecordingSessionController
import app.recording.RecordingStorage
import app.resources.ResourceProvider
import java.util.concurrent.CancellationException
import kotlin.io.NoSuchFileException
import upload.factory.UploadFactory

internal class UploadFileUseCase(
    private val sessionManager: RecordingSessionController,
    private val uploadRepository: UploadRepository,
    private val customerVideoUploadRepository: NotificationStore,
    private val resourcesProvider: ResourceProvider,
    private val fileManager: RecordingStorage,
) : SuspendUseCase<SendVideoParams, Unit>() {
    override suspend fun getSource(
        sendVideoParams: SendVideoParams,
    ): Result<Unit> = try {
        // The user and franchise ids for the upload come from this session snapshot, not from
        // sendVideoParams.
        val sessionData = sessionManager.session.value
        val sendVideoUploadInfo =
            UploadFactory(
                fileManager = fileManager
            ).createUpload(
                userId = sessionData.userId,
                franchiseId = sessionData.franchiseId,
                sendVideoInfo = sendVideoParams.videoInfo
            ).copy(name = sendVideoParams.videoName)

        // The record is saved only after this returns, so if saving fails the upload is already
        // running yet an Error is returned.
        val workerId = uploadRepository.startUpload(sendVideoUploadInfo)

        // The category is read from session.value again rather than from sessionData, so it
        // reflects the session at this later moment.
        val data = CustomerVideoUpload(
            uploadId = workerId,
            name = sendVideoParams.videoName,
            franchiseId = sendVideoParams.franchiseId,
            category = sessionManager.session.value.videoCategory,
            messageType = sendVideoParams.messageType,
            language = sendVideoParams.videoLanguage,
            customerId = sendVideoParams.customerId,
            customerName = sendVideoParams.customerName,
            customerEmail = sendVideoParams.customerEmail,
            customerPhoneNumber = sendVideoParams.customerPhone,
            serviceAdvisorId = sendVideoParams.serviceAdvisorId,
            repairOrderId = sendVideoParams.repairOrderId,
            vehicleId = sendVideoParams.vehicleId,
            shared = sendVideoParams.isShared
        )
        customerVideoUploadRepository.saveNotification(data)
        Result.Loading(Unit, false)
    } catch (e: NoSuchFileException) {
        Logger2.warn(e, "File not found: ${e.file.absolutePath}")
        Result.Error(Exception(resourcesProvider.getString(R.string.message_video_upload_error)))
    } catch (e: Exception) {
        // Coroutine cancellation arrives as java.util.concurrent.CancellationException, so
        // rethrowing it keeps cancellation propagating instead of turning it into an Error.
        if (e is CancellationException) throw (e)
        Logger2.error(e)
        Result.Error(Exception(resourcesProvider.getString(R.string.message_video_upload_error)))
    }
}
