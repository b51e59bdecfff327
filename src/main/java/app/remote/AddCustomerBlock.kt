package app.remote

/**
 * Returns the raw service response, with no Result wrapping or error mapping here.
 */
class AddCustomerBlock(private val dataSource: CustomerRemoteDataSource, private val token: String, private val name: String, private val email: String) {
    // Blank values are sent as null.
    suspend operator fun invoke() = dataSource.raldaTorService.addCustomer(token, name.takeIf { !it.isBlank() }, email.takeIf { !it.isBlank() })
}
