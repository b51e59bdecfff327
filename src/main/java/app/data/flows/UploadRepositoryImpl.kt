/*
 * Keeps upload records in UploadDao, converting between Upload models and stored entities with
 * UploadMapper, and sends files to S3 through TransferUtility. Status filters pass the
 * Upload.Status enum's toString text to the DAO. The upload queue is the DAO's getAll flow wrapped
 * in MappedFlow with mode 0, so entities are mapped in arrival order without sorting.
 * createUploadRequest returns a cold flow: each collection starts a new transfer and then relays
 * listener updates held in a state flow.
 */
package app.data.flows

import app.dao.UploadDao
import app.data.repository.UploadRepository
import app.data.flows.MappedFlow
import app.mapper.UploadMapper
import app.media.support.ContentDispositions
import app.model.Result
import app.util.Logger2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.io.File
import java.util.concurrent.CancellationException

class UploadRepositoryImpl(
    private val dataSource: UploadDao,
    private val transferUtility: TransferUtility,
) : UploadRepository {
    override suspend fun clearCompletedUploads() {
        dataSource.deleteByStatus(Upload.Status.COMPLETED.toString())
    }

    override fun getUploadQueue(): MappedFlow  = MappedFlow(dataSource.getAll(), mode = 0)

    override fun createUploadRequest(
        file: File,
        bucket: String,
    ): Flow<Result<Int>> =
        flow {
            val objectMetadata =
                ObjectMetadata().apply {
                    setHeader(
                        "Content-Disposition",
                        ContentDispositions.build("attachment; filename=", file.name),
                    )
                }
            // Seeded with Success(0). As a StateFlow it keeps only the latest value, so collectors
            // may skip progress steps that arrive faster than they read.
            val intermittentResult = MutableStateFlow<Result<Int>>(Result.Success(0))
            try {
                transferUtility
                    .upload(
                        bucket,
                        file.name,
                        file,
                        objectMetadata,
                    ).setTransferListener(
                        object : TransferListener {
                            override fun onStateChanged(
                                idInt: Int,
                                newState: TransferState?,
                            ) {
                                when (newState) {
                                    // Completion is reported as Loading(100, false), not Success.
                                    // The FAILED state gets a generic exception, while onError
                                    // carries the real one.
                                    TransferState.COMPLETED -> intermittentResult.value = Result.Loading(100, false)
                                    TransferState.FAILED -> intermittentResult.value = Result.Error(Exception("Upload Failed"), null)
                                    else -> Logger2.debug("onStateChanged: $newState")
                                }
                            }

                            override fun onProgressChanged(
                                idInt: Int,
                                bytesCurrent: Long,
                                bytesTotal: Long,
                            ) {
                                Logger2.debug("onProgressChanged() called with: id = [$idInt], bytesCurrent = [$bytesCurrent], bytesTotal = [$bytesTotal]")
                                // Percent done is computed in Long before narrowing: 512 of 2048
                                // bytes gives 51200 / 2048 = 25. A zero total yields 0, which
                                // avoids dividing by zero.
                                val progress = if (bytesTotal != 0L) ((bytesCurrent * 100) / bytesTotal).toInt() else 0
                                intermittentResult.value = Result.Success(progress)
                            }

                            override fun onError(
                                id: Int,
                                ex: Exception,
                            ) {
                                Logger2.error(ex, "Uploading File Error: ")
                                intermittentResult.value = Result.Error(ex, null)
                            }
                        },
                    )
            } catch (cancellationException: CancellationException) {
                // Rethrown so that cancelling the collecting coroutine stops the flow instead of
                // being emitted as an Error.
                throw cancellationException
            } catch (exception: Exception) {
                // Exceptions thrown while starting the transfer become an Error value, which is
                // still emitted below.
                intermittentResult.value = Result.Error(exception, null)
            }
            // A StateFlow never completes, so this flow keeps emitting until its collector
            // cancels, even after completion or failure.
            emitAll(intermittentResult)
        }

    override suspend fun findById(id: Long): Upload? = dataSource.findById(id)?.let { UploadMapper.toUpload(it) }

    override suspend fun startUpload(upload: Upload) = dataSource.insert(UploadMapper.toUploadDto(upload))

    override fun observeUploadCount(): Flow<Int> = dataSource.countByStatusNotLike(Upload.Status.COMPLETED.toString())

    /**
     * insertOrUpdate and updateUpload both map the model and call insertUpload. They differ only
     * in name.
     */
    override suspend fun insertOrUpdate(upload: Upload) {
        dataSource.insertUpload(UploadMapper.toUploadDto(upload))
    }

    override suspend fun updateUpload(uploadId: Upload) {
        dataSource.insertUpload(UploadMapper.toUploadDto(uploadId))
    }

    override suspend fun removeUpload(id: Long) {
        dataSource.deleteById(id)
    }

    /**
     * Passes the FAILED and then the PENDING status strings to updateMessageStatus. The DAO
     * defines which one is matched and which one is written.
     */
    override suspend fun finishUpload() {
        dataSource.updateMessageStatus(
            Upload.Status.FAILED.toString(),
            Upload.Status.PENDING.toString(),
        )
    }
}
