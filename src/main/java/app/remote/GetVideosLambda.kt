/*
 * Holds a user id and an optional token, and on each invoke fetches that user's videos through
 * fetchVideos on the data source's service.
 */
package app.remote

import com.raldator.androidapp.data.raw.VideosResponse
import retrofit2.Response

class GetVideosLambda(
    private val dataSource: VideoRemoteDataSource,
    private val userId: Long,
    private val token: String?
) : suspend () -> Response<VideosResponse> {
    override suspend fun invoke(): Response<VideosResponse> = dataSource.service.fetchVideos(userId , token )

}
