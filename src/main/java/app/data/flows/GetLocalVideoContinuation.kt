package app.data.flows

class GetLocalVideoContinuation(
    private val repository: VideoRepositoryImpl
) :
    suspend () -> Any? {
    /**
     * Reads the locally stored recordings and returns them untyped.
     */
    override suspend fun invoke(): Any? =
        repository.getCachedVideos()
}
