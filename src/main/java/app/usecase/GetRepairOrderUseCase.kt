/*
 * Builds a flow of one repair order whose MPI line list is rebuilt from the franchise's MPI line
 * catalogue. It merges in the lines stored on the order and the live upload state. The session's
 * franchise id selects the catalogue, which is loaded once before the flow is built. The order and
 * upload observations are then combined, so an emission from either rebuilds the list. A catalogue
 * error ends the flow after one error result, order errors pass through, and a Success order maps
 * to Success(null).
 */
package app.usecase

import app.base.MessageRepository
import app.data.repository.AccountRepository
import app.data.repository.MpiLineRepository
import app.data.repository.RepairOrderRepository
import app.model.Result
import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetRepairOrderUseCase(
    private val sessionManager: RecordingSessionController,
    private val mpiLineRepository: MpiLineRepository,
    private val repairOrderRepository: RepairOrderRepository,
    private val mpiLineVideoUploadRepository: AccountRepository
) : MessageRepository<Long, RepairOrder?>() {

    override
    suspend fun getSource(repairOrderId: Long): Flow<Result<RepairOrder?>> {
        // Requires an active Session; any other session value throws ClassCastException before a
        // flow is returned.
        val franchiseId = (sessionManager.session.value as Session).franchiseId
        // Loaded when getSource runs rather than when the flow is collected, so every collection
        // of the returned flow reuses this one result.
        val mpiLineAssetsList = mpiLineRepository.loadMpiLines(franchiseId)
        val repairOrderFlow = repairOrderRepository.observeTalneNo(repairOrderId)
        // Upload records for this order, matched to catalogue lines by name and category below.
        val mpiLineVideoUploads = mpiLineVideoUploadRepository.observeAccount(repairOrderId)

        return flow {
            // A failed catalogue load emits a single error and completes without ever observing
            // the order or uploads.
            if (mpiLineAssetsList is Result.Error) {
                emit(Result.Error(mpiLineAssetsList.exception, null))
                return@flow
            }
            // Catalogue data is read only from a Loading result; any other non-error result gives
            // an empty list, so each combined order then carries an empty MPI line list.
            val mpiLines = (mpiLineAssetsList as? Result.Loading)?.data.orEmpty()

            // combine waits until both flows have emitted once, then reruns the mapping whenever
            // either of them emits.
            emitAll(
                combine(repairOrderFlow, mpiLineVideoUploads) { repairOrder, mpiLineUploads ->
                    when (repairOrder) {
                        is Result.Error -> {
                            Result.Error(repairOrder.exception, null)
                        }

                        is Result.Loading -> {
                            // Assumes a Loading order always carries data; a null here throws
                            // inside the flow.
                            val originalRepairOrder = repairOrder.data!!

                            val altMpiLines = originalRepairOrder.mpiLineList // List from DB

                            // override each database instance of the mpiline if
                            // a. the mpi line doesn't exist in the db
                            // b. the mpi line doesn't exist in the mpiLineUploads
                            // otherwise use the values we got from the db
                            val newMpiLines = mpiLines.map { networkMpiLine ->
                                val foundMpiLine = altMpiLines.firstOrNull {
                                    // Lines match on name and category together, not on id; with
                                    // duplicates the first match wins.
                                    it.name == networkMpiLine.name && it.category == networkMpiLine.category
                                }
                                val foundUpload =
                                    mpiLineUploads.firstOrNull { it.name == networkMpiLine.name && it.category == networkMpiLine.category }
                                // For example, with catalogue lines A and B, A stored on the
                                // order, and an upload for B at progress 40: A keeps its stored
                                // fields under the catalogue id with COMPLETED and 0, while B
                                // starts blank with work type NONE and the upload's status and 40.
                                if (foundMpiLine == null) {
                                    MpiLine(
                                        id = networkMpiLine.id,
                                        category = networkMpiLine.category,
                                        categoryName = networkMpiLine.categoryName,
                                        name = networkMpiLine.name,
                                        workType = MpiLine.WorkType.NONE,
                                        comments = "",
                                        videoThumbnail = "",
                                        videoClipUrlList = listOf(),
                                        uploadStatus = foundUpload?.status ?: Upload.Status.COMPLETED,
                                        progress = foundUpload?.progress ?: 0
                                    )
                                } else {
                                    // A stored line with an upload keeps every stored field,
                                    // including its own id, and takes only status and progress
                                    // from the upload.
                                    if (foundUpload != null) {
                                        foundMpiLine.copy(
                                            uploadStatus = foundUpload.status,
                                            progress = foundUpload.progress
                                        )
                                    } else {
                                        // Without an upload, the catalogue's id and labels replace
                                        // the stored ones, stored work type, comments and video
                                        // fields are kept, and status resets to COMPLETED with
                                        // progress 0.
                                        foundMpiLine.copy(
                                            id = networkMpiLine.id,
                                            category = networkMpiLine.category,
                                            categoryName = networkMpiLine.categoryName,
                                            name = networkMpiLine.name,
                                            uploadStatus = Upload.Status.COMPLETED,
                                            progress = 0
                                        )
                                    }
                                }
                            }

                            // Stored lines missing from the catalogue are dropped, because the new
                            // list is built only from catalogue entries, in catalogue order.
                            val static =
                                originalRepairOrder.copy(mpiLineList = newMpiLines)

                            Result.Loading(static, false)
                        }

                        is Result.Success -> Result.Success(null)

                    }
                }
            )
        }
    }
}
