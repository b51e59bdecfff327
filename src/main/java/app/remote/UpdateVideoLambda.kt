package app.remote

class UpdateVideoLambda(
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
    private val title: String,
    private val description: String,
    private val tags: String,
    private val thumbnailUrl: String,
    private val location: String,
    private val visibility: String,
    private val startTime: Long,
    private val endTime: Long,
    private val timestamp: Long,
    private val isPublic: Boolean
) {
    /**
     * Positional arguments must follow updateVideo's order; startTime, endTime and timestamp are
     * all Longs, so swapping them compiles silently.
     */
    suspend operator fun invoke() = dataSource.service.updateVideo(
        videoId,
        title,
        description,
        tags,
        thumbnailUrl,
        location,
        visibility,
        startTime,
        endTime,
        timestamp,
        isPublic
    )
}
