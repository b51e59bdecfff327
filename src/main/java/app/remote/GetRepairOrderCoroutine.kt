package app.remote

class GetRepairOrderCoroutine(
    private val repository: RepairOrderRemoteDataSource,
    private val orderId: Long,
) {
    /**
     * The order id is fixed at construction, and each invoke sends a fresh request.
     */
    suspend operator fun invoke() = repository.raldaTorService.getRepairOrder(orderId)
}
