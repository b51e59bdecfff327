package app.remote

/**
 * Only the customer id is sent to the service, with no token.
 */
class GetCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) {
    suspend operator fun invoke() = dataSource.raldaTorService.getCustomer(customerId)
}
