/*
 * Starts an upload of a repair-order video and records which upload belongs to which repair order.
 * getSource reads the current session for user and franchise ids, builds an Upload with
 * UploadFactory over the recording storage, and starts it in the upload repository. It then saves
 * a RepairOrderVideoUpload linking the returned upload id to the order. Failures come back as an
 * Error with a localized message, while cancellation is rethrown.
 */
package app.usecase

import app.data.repository.OrderRepository
import app.data.repository.UploadRepository
import app.logging.Logger2
import app.model.RepairOrderVideoUpload
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import app.recording.RecordingStorage
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Upload
import java.util.concurrent.CancellationException
import kotlin.io.NoSuchFileException
import upload.factory.UploadFactory

class SendRepairOrderVideoUseCase(

    private val sessionManager: RecordingSessionController,
    private val uploadRepository: UploadRepository,
    private val repairOrderVideoUploadRepository: OrderRepository,
    private val resourcesProvider: ResourceProvider,
    private val fileManager: RecordingStorage,

    ) :
    SuspendUseCase<SendVideoInfo.FromRepairOrder, Unit>() {

    override suspend fun getSource(params: SendVideoInfo.FromRepairOrder): Result<Unit> {

        // there should be valid session

        return try {
            val session: Session = sessionManager.session.value


            // create upload
            val upload: Upload = UploadFactory(fileManager).createUpload(
                userId = session.userId,
                franchiseId = session.franchiseId,
                sendVideoInfo = params
            )


            // start upload
            val uploadId: Long = uploadRepository.startUpload(upload)

            // The id returned by startUpload is what ties this record to the upload, so the save
            // has to come after the start.
            val orderVideoEntity = RepairOrderVideoUpload(
                type = params.repairOrderVideoType,
                uploadId = uploadId,
                repairOrderId = params.repairOrderId
            )

            repairOrderVideoUploadRepository.saveOrder(orderVideoEntity)

            // Completion is reported as a non-cached Loading holding Unit rather than as Success.
            Result.Loading(Unit, false)

        } catch (fileNotFound: NoSuchFileException) {
            // A missing file is logged with its absolute path, then gets the same order-video
            // error as any other failure.
            Logger2.instance.logError(
                fileNotFound,
                "File not found: ${fileNotFound.file.absolutePath}"
            )
            Result.Error(Exception(resourcesProvider.getString(R.string.error_order_video)), null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; every other exception
            // is logged and turned into an Error.
            if (e is CancellationException)
                throw e
            Logger2.instance.logException(e)
            Result.Error(Exception(resourcesProvider.getString(R.string.error_order_video)), null)
        }
    }
}
