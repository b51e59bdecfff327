/*
 * Saves a RepairOrderVideoUpload by suspending, streams UploadRepairOrderVideo lists for a Long
 * key, and reads one upload synchronously as a Result.
 */
package app.data.repository

import app.model.Result
import app.model.RepairOrderVideoUpload
import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo
import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    suspend fun saveOrder(value: RepairOrderVideoUpload)
    fun observeOrder(code: Long): Flow<List<UploadRepairOrderVideo>>
    fun getOrderList(location: Long): Result<RepairOrderVideoUpload>
}
