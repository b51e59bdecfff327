package app.usecase

import app.data.repository.AccountRepository
import app.data.repository.UploadRepository
import app.logging.Logger2
import app.model.Result
import app.recording.RecordingSessionController
import app.recording.RecordingStorage
import app.resources.ResourceProvider
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.MpiLineVideoUpload
import com.raldator.androidapp.domain.entity.SendVideoInfo
import java.util.concurrent.CancellationException
import upload.factory.UploadFactory

/**
 * An MPI line as edited (work type, comments) with the clip recorded for it.
 */
data class SendMpiLineRequest(
    val mpiLine: MpiLine,
    val sendVideoInfo: SendVideoInfo.FromMpiLine,
)

/**
 * Queues an MPI line's clip for upload, as SendRepairOrderVideoUseCase does for intro and outro
 * videos: the upload is started, then the line's work type and comments are stored with its id, so
 * the upload service sends them with the video's address once it is uploaded.
 */
class SendVideoInfoUseCase(
    private val sessionManager: RecordingSessionController,
    private val uploadRepository: UploadRepository,
    private val mpiLineVideoUploadRepository: AccountRepository,
    private val resourcesProvider: ResourceProvider,
    private val fileManager: RecordingStorage,
) : SuspendUseCase<SendMpiLineRequest, Unit>() {

    override suspend fun getSource(input: SendMpiLineRequest): Result<Unit> {
        return try {
            val session = sessionManager.session.value
            val upload = UploadFactory(fileManager).createUpload(session.userId, session.franchiseId, input.sendVideoInfo)
            val uploadId = uploadRepository.startUpload(upload)
            val mpiLine = input.mpiLine
            mpiLineVideoUploadRepository.saveAccount(
                MpiLineVideoUpload(
                    uploadId = uploadId,
                    repairOrderId = input.sendVideoInfo.repairOrderId,
                    name = mpiLine.name,
                    category = mpiLine.category,
                    workType = mpiLine.workType,
                    comments = mpiLine.comments
                )
            )
            Result.Loading(Unit, false)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger2.error(e)
            Result.Error(Exception(resourcesProvider.getString(R.string.error_order_video)))
        }
    }
}
