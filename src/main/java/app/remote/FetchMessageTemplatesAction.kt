package app.remote

/**
 * Each call fetches the message templates from the service again.
 */
class FetchMessageTemplatesAction(private val dataSource: MessageRemoteDataSource) {
    suspend operator fun invoke() =
        dataSource.raldaTorService.getMessageTemplates()
}
