package app.remote

/**
 * The id is fixed at construction, so every call fetches the same messages.
 */
class FetchMessagesAction(private val dataSource: MessageRemoteDataSource, private val id: Long) {
    suspend operator fun invoke() =
        dataSource.raldaTorService.fetchMessages(id)
}
