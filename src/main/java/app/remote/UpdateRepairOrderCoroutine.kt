/*
 * Suspend call object that sends a request body for an order id through updateRepairOrder and
 * returns the raw Retrofit response; no success check is made here.
 */
package app.remote

import com.raldator.androidapp.data.raw.RepairOrderRaw
import com.raldator.androidapp.data.request.RepairOrderRequestBody
import retrofit2.Response

class UpdateRepairOrderCoroutine(
    private val repository: RepairOrderRemoteDataSource,
    private val orderId: Long,
    private val body: RepairOrderRequestBody,
) : suspend () -> Response<RepairOrderRaw> {
    override suspend fun invoke(): Response<RepairOrderRaw> = repository.raldaTorService.updateRepairOrder(orderId, body)
}
