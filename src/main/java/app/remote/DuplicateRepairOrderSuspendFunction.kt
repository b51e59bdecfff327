package app.remote

internal class DuplicateRepairOrderSuspendFunction(
	private val dataSource: RepairOrderRemoteDataSource,
	private val repairOrderId: Long,
) {
	/**
	 * Every invoke issues a separate duplicate request for the same repairOrderId.
	 */
	suspend operator fun invoke() = dataSource.raldaTorService.duplicateRepairOrder(repairOrderId)
}
