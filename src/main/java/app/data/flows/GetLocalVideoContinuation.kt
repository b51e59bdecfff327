package app.data.flows

class GetLocalVideoContinuation(
    private val repository: VideoRepositoryImpl
) :
    suspend () -> Any? {
    /**
     * Reads the local video with a null argument and returns the untyped result.
     */
    override suspend fun invoke(): Any? =
        repository.getLocalVideo(null)
}
