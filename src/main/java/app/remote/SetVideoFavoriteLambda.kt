package app.remote

class SetVideoFavoriteLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId:String,
    private val favorite:Boolean
){
    /**
     * videoId and favorite are fixed, so repeated calls resend the same request.
     */
    suspend operator fun invoke() = dataSource.service.setVideoFavorite(videoId, favorite)
}
