/*
 * Wraps one add-repair-order request as a suspend function value that can be stored and run later;
 * each invoke calls the service's addRepairOrder again with the captured fields and returns the
 * Retrofit response as is.
 */
package app.remote

import com.raldator.androidapp.data.raw.RepairOrderResponse
import retrofit2.Response

/**
 * serviceAdvisorId may be null and is passed through unchanged, while customerName and
 * customerPhoneNumber are sent as given even when blank.
 */
internal class AddRepairOrderSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val repairOrderId: Long,
	private val serviceAdvisorId: Long?,
	private val repairOrderNumber: String,
	private val customerName: String,
	private val customerEmail: String,
	private val customerPhoneNumber: String,
) : suspend () -> Response<RepairOrderResponse> {
	// Blank optional fields are sent as null
	override suspend fun invoke(): Response<RepairOrderResponse> = dataSource.raldaTorService.addRepairOrder(
		technicianId = repairOrderId,
		serviceAdvisorId = serviceAdvisorId,
		repairOrderNumber = repairOrderNumber.takeIf { !it.isBlank() },
		customerName = customerName,
		customerEmail = customerEmail.takeIf { !it.isBlank() },
		customerPhone = customerPhoneNumber
	)
}
