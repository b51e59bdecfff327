package app.remote

/**
 * Each invoke sends a fresh request using the token fixed at construction.
 */
class BrowseCustomersBlock(private val dataSource: CustomerRemoteDataSource, private val token: String) {
    suspend operator fun invoke() = dataSource.raldaTorService.browseCustomers(token)
}
