/*
 * Returns the DAO flow of line videos joined with their uploads, passing userId as the repair
 * order key.
 */
package app.data.flows

import app.entity.MpiLineVideoWithUploadEntity
import kotlinx.coroutines.flow.Flow

fun mpiLineUploadListContinuation(
    repository: MpiLineVideoUploadRepositoryImpl,
    userId: Long
): Flow<List<MpiLineVideoWithUploadEntity>> {
    return repository.mpiLineDao.observeByRepairOrderId(userId)
}
