/*
 * Sends a video's shared flag to setVideoShared; unlike the favorite call, the video id here is
 * nullable and is passed on as is.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class SetVideoSharedLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId:String?,
    private val shared:Boolean
) : suspend () -> Response<UpdateVideoResponse> {
    override suspend fun invoke(): Response<UpdateVideoResponse> = dataSource.service.setVideoShared(videoId, shared)
}
