package app.data.flows

import app.data.repository.AccountRepository
import app.dao.MpiLineDao2
import app.entity.MpiLineVideoUploadEntity
import app.mapper.parseWorkType
import app.mapper.toWireValue
import app.model.Result
import com.raldator.androidapp.domain.entity.MpiLineVideoUpload
import com.raldator.androidapp.domain.exceptions.QueryNotResultException
import kotlinx.coroutines.flow.map

/** Repository for MPI line video uploads kept in the local database. */
class MpiLineVideoUploadRepositoryImpl(val mpiLineDao: MpiLineDao2) : AccountRepository {
    /** Saves an MPI line video upload with its work type in stored form. */
    override suspend fun saveAccount(upload: MpiLineVideoUpload) {
        // The work type is written through toWireValue and read back through parseWorkType, so the
        // two mappings must stay in step.
        val entity = MpiLineVideoUploadEntity(
            upload.uploadId,
            upload.repairOrderId,
            upload.name,
            upload.category,
            upload.workType.toWireValue(),
            upload.comments
        )
        mpiLineDao.insert(entity)
    }

    /** Emits the uploads of a repair order as domain upload items. */
    override fun observeAccount(repairOrderId: Long) =
        mpiLineUploadListContinuation(this, repairOrderId).map(UploadMpiLineListSuspend())

    /** Reads one stored MPI line video upload, or an error result when there is none. */
    override fun getAccountEntries(uploadId: Long): Result<MpiLineVideoUpload> {
        // When no row matches, this returns Result.Error with QueryNotResultException instead of
        // null.
        return mpiLineDao.getByUploadId(uploadId)?.let { entity ->
            Result.Loading(
                MpiLineVideoUpload(
                    uploadId = entity.uploadId,
                    repairOrderId = entity.repairOrderId,
                    name = entity.name,
                    category = entity.category,
                    workType = parseWorkType(entity.workType),
                    comments = entity.comments
                ),
                false
            )
        } ?: Result.Error(QueryNotResultException(), null)
    }
}
