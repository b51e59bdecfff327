package app.remote

/**
 * Unlike AddCustomerBlock, blank name and email are sent exactly as given.
 */
class EditCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long, private val token: String, private val name: String, private val email: String) {
    suspend operator fun invoke() = dataSource.raldaTorService.editCustomer(customerId, token, name, email)
}
