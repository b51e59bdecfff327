package app.data.flows

class GetVideosLambda(
    private val repository: VideoRepositoryImpl,
    private val repairOrderId: Long,
    private val searchKey: String,
) : suspend () -> Any? {
    /**
     * Fetches remote video details for one repair order, filtered by searchKey.
     */
    override suspend fun invoke(): Any? =
        repository.remote.getResourceResult {
            videoDetails(repairOrderId, searchKey)
        }
}
