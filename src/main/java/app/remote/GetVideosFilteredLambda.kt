package app.remote

class GetVideosFilteredLambda(
    private val dataSource: VideoRemoteDataSource,
    private val userId: Long,
    private val token: String?,
    private val filter: String,
    private val limit: Int
) {
    /**
     * Order must match getVideosWithFilter: a String filter would still compile in token's slot.
     */
    suspend operator fun invoke() = dataSource.service.getVideosWithFilter(
        userId,
        token,
        filter,
        limit
    )
}
