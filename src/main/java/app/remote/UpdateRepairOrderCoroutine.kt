package app.remote

import com.raldator.androidapp.data.request.RepairOrderRequestBody

class UpdateRepairOrderCoroutine(
    private val repository: RepairOrderRemoteDataSource,
    private val orderId: Long,
    private val body: RepairOrderRequestBody,
) {
    /**
     * Each invoke repeats the update with the body captured at construction.
     */
    suspend operator fun invoke() = repository.raldaTorService.updateRepairOrder(orderId, body)
}
