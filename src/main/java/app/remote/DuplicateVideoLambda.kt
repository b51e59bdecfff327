package app.remote

class DuplicateVideoLambda(
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
) {
    /**
     * Each invocation sends a new request for the videoId fixed at construction.
     */
    suspend operator fun invoke() = dataSource.service.duplicateVideo(videoId)
}
