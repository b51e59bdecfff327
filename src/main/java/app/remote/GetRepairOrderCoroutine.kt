/*
 * Suspend call object that fetches one repair order by id and returns the raw Retrofit response.
 */
package app.remote

import com.raldator.androidapp.data.raw.RepairOrderRaw
import retrofit2.Response

class GetRepairOrderCoroutine(
    private val repository: RepairOrderRemoteDataSource,
    private val orderId: Long,
) : suspend () -> Response<RepairOrderRaw> {
    override suspend fun invoke(): Response<RepairOrderRaw> = repository.raldaTorService.getRepairOrder(orderId)
}
