/*
 * Implements the MPI line repository by running each operation through shared result helpers: a
 * network step, then a mapper or transform. Loading and replacing hand their network work to
 * coroutine classes that receive this repository, while sending a line is written inline as a
 * flow. Going by types, mpiLineLocalDataSource is the network source, mpiLineRemoteDataSource is
 * the DAO, and repairOrderDataSource stores repair orders together with their lines.
 */
package app.data.flows

import app.dao.MessageDao3
import app.dao.MpiLineDao
import app.data.repository.MpiLineRepository
import app.entity.RepairOrderWithMpiLines
import app.mapper.MpiLineMapper.toMpiLineDto
import app.mapper.MpiLineMapper
import app.mapper.RepairOrderUtils
import app.mapper.toWireValue
import app.model.MpiLineSimplified
import app.model.Result
import app.remote.MpiLineRemoteDataSource
import com.raldator.androidapp.domain.entity.MpiLine
import kotlinx.coroutines.flow.Flow

class MpiLineRepositoryImpl(
    val mpiLineLocalDataSource: MpiLineRemoteDataSource,
    val mpiLineRemoteDataSource: MpiLineDao,
    val repairOrderDataSource: MessageDao3,
) : MpiLineRepository {

    /**
     * The fetch runs in MpiLineSettingCoroutine with this repository and userId, and
     * MpiLineListMapper turns the response into simplified lines.
     */
    override suspend fun loadMpiLines(userId: Long): Result<List<MpiLineSimplified>> = resultNetworkSafe(
        network = MpiLineSettingCoroutine(this, userId),
        transform = MpiLineListMapper()
    )

    /**
     * The request maps name to mpiLine, category to subCategory and comments to notes, joins the
     * clip URLs with commas into name, and sends the thumbnail as the template id. The mapper
     * stores the returned repair order and all its line items in one insert.
     */
    override fun observeMpiLine(userId: Long, line: MpiLine): Flow<Result<Unit>> = resultNetworkFlowSimple(
        networkCall = {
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
        mapper = { raw ->
            val repairOrderDto = RepairOrderUtils.toRepairOrderDto(raw)
            val mpiLineDtos = raw.lineItemList.map { MpiLineMapper.toMpiLineDtoFromRaw(it) }
            repairOrderDataSource.insertWithMpiLines(
                RepairOrderWithMpiLines(repairOrderDto, mpiLineDtos)
            )
        },
    )

    override suspend fun replaceMpiLine(
        userId: Long,
        videoToReplaced: MpiLine,
        videoReplacedBy: MpiLine
    ): Result<Unit> {
        // Both lines are converted before the call, so the old line's DTO is ready for onFailure
        // to restore.
        val videoEntityToReplaced = toMpiLineDto(userId, videoToReplaced)
        val videoEntityReplacedBy = toMpiLineDto(userId, videoReplacedBy)

        // The replacement is written locally first, then the remote call runs; only on failure is
        // the replaced line's entity written back.
        return resultNetworkSimple(
            network = MpiLineUpdateCoroutine(this, videoEntityReplacedBy, userId, videoToReplaced),
            mapper = MpiLineUpdateInsertCoroutine(this),
            onFailure = { mpiLineRemoteDataSource.insertMpiLine(videoEntityToReplaced) }
        )
    }

}
