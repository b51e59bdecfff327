package app.data.flows

class MpiLineSettingCoroutine(
    private val repository: MpiLineRepositoryImpl,
    private val userId: Long
) : suspend () -> Resource<List<MpiLineSetting>> {
    override suspend fun invoke(): Resource<List<MpiLineSetting>> {
        // Settings are read from the local data source and returned wrapped in a Resource.
        return repository.mpiLineLocalDataSource.getResourceResult {

            repository.mpiLineLocalDataSource.fetchMpiSettings(
                userId
            )

        }

    }
}
