package app.remote

/**
 * Only the customer id is passed to the service, with no token.
 */
class MarkMessagesAsReadBlock(private val dataSource: CustomerRemoteDataSource, private val customerId: Long) {
    suspend operator fun invoke() = dataSource.raldaTorService.markMessagesAsRead(customerId)
}
