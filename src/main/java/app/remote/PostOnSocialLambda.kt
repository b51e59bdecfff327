package app.remote

class PostOnSocialLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
    private val platform: String,
    private val caption: String
) {
    /**
     * videoId, platform and caption are all Strings, so swapping them still compiles.
     */
    suspend operator fun invoke() = dataSource.service.postOnSocial(videoId, platform, caption)
}
