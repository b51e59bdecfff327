package app.remote

/**
 * Page, query and details pass through unchanged, and query may be null.
 */
class GetCustomerListBlock(private val dataSource: CustomerRemoteDataSource, private val page:Int, private val token: String, private val query: String?, private val details: Boolean) {
    suspend operator fun invoke() = dataSource.raldaTorService.getCustomers(page, token, query, details)
}
