package app.data.flows

import app.dao.MessageDao3
import app.dao.MpiLineDao
import app.data.repository.MpiLineRepository
import app.entity.RepairOrderWithMpiLines
import app.mapper.toMpiLineDto
import app.mapper.toMpiLineDtoFromRaw
import app.mapper.toRepairOrderDto
import app.mapper.toWireValue
import app.remote.MpiLineRemoteDataSource
import com.raldator.androidapp.domain.entity.MpiLine
import kotlinx.coroutines.flow.Flow

class MpiLineRepositoryImpl(
    private val mpiLineLocalDataSource: MpiLineRemoteDataSource,
    private val mpiLineRemoteDataSource: MpiLineDao,
    private val repairOrderDataSource: MessageDao3,
) : MpiLineRepository {

    /**
     * This call is remote only; MpiLineListMapper shapes the list.
     */
    override suspend fun loadMpiLines(userId: Long): Any? = resultNetworkSafeDefault(
        remoteRequest = { mpiLineSettingCoroutine(mpiLineLocalDataSource, userId) },
        mapper = MpiLineListMapper()
    )

    override fun updateMpiLine(userId: Long, line: MpiLine): Flow<Result<*>> = mpiLineUpdateFlow(
        remoteRequest = {
            mpiLineLocalDataSource.sendMpiLine(
                userId = userId,
                mpiLine = line.name,
                subCategory = line.category,
                workType = line.workType.toWireValue(),
                notes = line.comments,
                name = line.videoClipUrlList.joinToString(","),
                mpiLineTemplateId = line.videoThumbnail
            )
        },
        onSuccess = { raw ->
            val repairOrderDto = raw.toRepairOrderDto()
            val mpiLineDtos = raw.lineItemList.map { it.toMpiLineDtoFromRaw() }
            repairOrderDataSource.insert(
                RepairOrderWithMpiLines(repairOrderDto, mpiLineDtos)
            )
        },
        onFailure = {
        },
    )

    override suspend fun updateMpiLine(
        userId: Long,
        videoToReplaced: MpiLine,
        videoReplacedBy: MpiLine
    ): Any? {
        // Both lines are converted with the same userId before any request runs.
        val videoEntityToReplaced = toMpiLineDto(userId, videoToReplaced)
        val videoEntityReplacedBy = toMpiLineDto(userId, videoReplacedBy)

        // The replacement is written locally first, then the remote call runs; only on success is
        // the replaced line's entity updated.
        return resultNetworkSimple(
            localRequest = { mpiLineUpdateCoroutine(mpiLineRemoteDataSource, videoEntityReplacedBy, userId, videoToReplaced) },
            remoteRequest = { mpiLineUpdateInsertCoroutine(mpiLineRemoteDataSource) },
            onSuccess = { mpiLineRemoteDataSource.updateMpiLine(videoEntityToReplaced) }
        )
    }

}
