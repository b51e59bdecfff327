/*
 * Holds one repair order id and, each time it is invoked, asks the service to duplicate that
 * order, returning the Retrofit response unchanged.
 */
package app.remote

import com.raldator.androidapp.data.raw.RepairOrderResponse
import retrofit2.Response

internal class DuplicateRepairOrderSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val repairOrderId: Long,
) : suspend () -> Response<RepairOrderResponse> {
	override suspend fun invoke(): Response<RepairOrderResponse> = dataSource.raldaTorService.duplicateRepairOrder(repairOrderId)
}
