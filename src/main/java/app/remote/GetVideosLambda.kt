package app.remote

class GetVideosLambda(
    private val dataSource: VideoRemoteDataSource,
    private val userId: Long,
    private val token: String?
) {
    /**
     * token may be null and is passed through without any check.
     */
    suspend operator fun invoke() = dataSource.service.fetchVideos(userId , token )

}
