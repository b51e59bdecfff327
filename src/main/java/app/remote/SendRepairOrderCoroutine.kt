package app.remote

import com.raldator.androidapp.data.request.RepairOrderRequestBody

class SendRepairOrderCoroutine(
    private val repository: RepairOrderRemoteDataSource,
    private val orderId: Long,
    private val body: RepairOrderRequestBody,
) {
    /**
     * The same order id and body are sent again on every invoke.
     */
    suspend operator fun invoke() = repository.raldaTorService.sendRepairOrder(orderId, body)
}
