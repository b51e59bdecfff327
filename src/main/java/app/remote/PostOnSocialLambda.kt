/*
 * Carries a video id, platform and caption and, when invoked, hands all three to postOnSocial,
 * returning the Retrofit response without inspecting it.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class PostOnSocialLambda (
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
    private val platform: String,
    private val caption: String
) : suspend () -> Response<UpdateVideoResponse> {
    override suspend fun invoke(): Response<UpdateVideoResponse> = dataSource.service.postOnSocial(videoId, platform, caption)
}
