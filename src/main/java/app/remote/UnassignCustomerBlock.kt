package app.remote

/**
 * Takes only the customer id, so no token goes with this request.
 */
class UnassignCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) {
    suspend operator fun invoke() = dataSource.raldaTorService.unassignCustomer(customerId)
}
