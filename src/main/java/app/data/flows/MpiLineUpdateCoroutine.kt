/*
 * Calls insertMpiLine on the remote source with request, then returns the Result of sendMpiLine on
 * the local source.
 */
package app.data.flows

import app.entity.MpiLineEntity
import app.model.Result
import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.domain.entity.MpiLine

class MpiLineUpdateCoroutine(
    private val repository: MpiLineRepositoryImpl,
    private val request: MpiLineEntity,
    private val userId: Long,
    private val line: MpiLine
) : suspend () -> Result<RepairOrderRaw> {
    override suspend fun invoke(): Result<RepairOrderRaw> {
        repository.mpiLineRemoteDataSource.insertMpiLine(
            request
        )

        // Clip URLs are joined with commas, so [a, b] becomes "a,b". Name and category come from
        // line, and the rest comes from request.
        return repository.mpiLineLocalDataSource.sendMpiLine(

            userId, line.name, line.category, request.workType, request.comments, request.videoClipUrlList.joinToString(","), request.videoThumbnail
        )
    }
}
