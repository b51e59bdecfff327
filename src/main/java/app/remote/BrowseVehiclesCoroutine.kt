package app.remote

class BrowseVehiclesCoroutine(
    private val repository: VehicleRemoteDataSource,
    private val ownerId: Long,
    private val query: String,
) {
    /**
     * The query is forwarded as given, with no trimming or empty check here.
     */
    suspend operator fun invoke() = repository.raldaTorService.fetchVehicles(ownerId, query)
}
