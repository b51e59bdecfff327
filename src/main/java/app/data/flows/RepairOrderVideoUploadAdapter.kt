/*
 * Implements OrderRepository over the repair-order video upload DAO. It converts between the
 * domain RepairOrderVideoUpload and the stored entity, which keeps the video type as the enum
 * constant's name.
 */
package app.data.flows

import app.dao.RepairOrderVideoUploadDao
import app.data.repository.OrderRepository
import app.entity.RepairOrderVideoUploadEntity
import app.model.RepairOrderVideoUpload
import app.model.Result
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo
import com.raldator.androidapp.domain.exceptions.QueryNotResultException
import kotlinx.coroutines.flow.Flow

// Adapter between OrderRepository and DAO
internal class RepairOrderVideoUploadAdapter(
    private val dao: RepairOrderVideoUploadDao,
) : OrderRepository {

    /**
     * Storing type.name lets getOrderList rebuild the same constant with valueOf.
     */
    override suspend fun saveOrder(order: RepairOrderVideoUpload) {
        val entity = RepairOrderVideoUploadEntity(
            type = order.type.name,
            uploadId = order.uploadId,
            repairOrderId = order.repairOrderId,
        )
        dao.insertUpload(entity)
    }

    /**
     * Kind 0 makes MappingFlow send each list from the DAO through RepairOrderVideoUploadMapper.
     * The cast to the typed flow is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeOrder(id: Long) = MappingFlow(dao.getUploadsForRepair(id), 0) as Flow<List<UploadRepairOrderVideo>>

    /**
     * A missing row returns Result.Error with a QueryNotResultException and no data. A found row
     * is returned as Result.Loading carrying the rebuilt model, with isCached false.
     */
    override fun getOrderList(id: Long): Result<RepairOrderVideoUpload> {
        val entity = dao.getUploadById(id) ?: return Result.Error(
            QueryNotResultException(),
            null,
        )
        return Result.Loading(
            data = RepairOrderVideoUpload(
                uploadId = entity.uploadId,
                type = RepairOrderVideoType.valueOf(entity.type),
                repairOrderId = entity.repairOrderId,
            ),
            isCached = false,
        )
    }
}
