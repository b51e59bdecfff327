package app.data.repository

import com.raldator.androidapp.domain.entity.RepairOrder
import com.raldator.androidapp.domain.entity.RepairOrderFilter
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import app.model.Result
import kotlinx.coroutines.flow.Flow

interface RepairOrderRepository {
    fun observeTalneNo(customerPhone: Long): Flow<Result<RepairOrder?>>
    /**
     * Only repairOrderId is required; the other fields default to null, so callers pass just the
     * ones they need.
     */
    suspend fun fetchTalneNo(repairOrderId: Long, introVideoUrl: String? = null, introThumbUrl: String? = null, outroVideoUrl: String? = null, outroThumbUrl: String? = null, videoQuality: String? = null, videoAspectRatio: String? = null): Result<Unit>
    suspend fun deleteRepairOrder(id: Long): Result<RepairOrderSimplified?>
    suspend fun updateRepairOrder(id: Long, orderNumber: String, customerName: String, customerEmail: String, customerPhone: String, serviceAdvisorId: Long?): Result<RepairOrderSimplified?>
    suspend fun createRepairOrder(id: Long, customerId: Long, action: String, orderNumber: String, customerName: String, customerPhone: String, vehicleRegistration: String, description: String): Result<Unit>
    fun filterTalneNo(status: Long, limit: String, filter: RepairOrderFilter): Flow<Result<List<RepairOrderSimplified>>>

    /**
     * Completes a repair order (createRepairOrder's request) with the advisor, the intro and outro
     * videos and the recording quality and orientation.
     */
    suspend fun sendRepairOrder(repairOrderId: Long, serviceAdvisorId: Long, introVideoUrl: String, introThumbUrl: String, outroVideoUrl: String, outroThumbUrl: String, videoQuality: String, videoAspectRatio: String): Result<Unit> =
        createRepairOrder(repairOrderId, serviceAdvisorId, introVideoUrl, introThumbUrl, outroVideoUrl, outroThumbUrl, videoQuality, videoAspectRatio)
}
