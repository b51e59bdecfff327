package app.remote

class SetVideoSharedLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId:String?,
    private val shared:Boolean
){
    /**
     * videoId may be null and is forwarded here without any check.
     */
    suspend operator fun invoke() = dataSource.service.setVideoShared(videoId, shared)
}
