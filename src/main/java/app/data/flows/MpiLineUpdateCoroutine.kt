package app.data.flows

import app.entity.MpiLineEntity
import com.raldator.androidapp.domain.entity.MpiLine

class MpiLineUpdateCoroutine(
    private val repository: MpiLineRepositoryImpl,
    private val request: MpiLineEntity,
    private val userId: Long,
    private val line: MpiLine
) : suspend () -> Resource<Unit> {
    override suspend fun invoke(): Resource<Unit> {
        // Runs before the local call; if it throws, sendMpiLine is never reached.
        repository.mpiLineRemoteDataSource.insertMpiLine(
            request
        )

        // Attachments are joined into one string, e.g. [a.jpg, b.jpg] becomes "a.jpg,b.jpg".
        return repository.mpiLineLocalDataSource.sendMpiLine(

            userId, line.name, line.category, request.status, request.comment, request.attachments.joinToString(","), request.recommendation
        )
    }
}
