package app.remote

/**
 * Holds the arguments for one add call; serviceAdvisorId and customerName are sent as given, even
 * when blank.
 */
internal class AddRepairOrderSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val repairOrderId: Long,
	private val serviceAdvisorId: String,
	private val repairOrderNumber: String,
	private val customerName: String,
	private val customerEmail: String,
	private val customerPhoneNumber: Long?,
) {
	// Blank optional fields are sent as null
	suspend operator fun invoke() = dataSource.raldaTorService.addRepairOrder(
		repairOrderId = repairOrderId,
		serviceAdvisorId = serviceAdvisorId,
		repairOrderNumber = repairOrderNumber.takeIf { !it.isBlank() },
		customerName = customerName,
		customerEmail = customerEmail.takeIf { !it.isBlank() },
		customerPhoneNumber = customerPhoneNumber
	)
}
