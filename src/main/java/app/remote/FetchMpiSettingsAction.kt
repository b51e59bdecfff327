package app.remote

/**
 * The user id is fixed at construction, so every call fetches the same settings.
 */
class FetchMpiSettingsAction(private val dataSource: MpiLineRemoteDataSource, private val userId: Long) {
    suspend operator fun invoke() =
        dataSource.raldaTorService.fetchMpiSettings(userId)
}
