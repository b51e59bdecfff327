/*
 * Captures the arguments of a filtered video list request and passes them to getVideosWithFilter
 * when invoked; the token and filter may be null and go through unchanged.
 */
package app.remote

import com.raldator.androidapp.data.raw.VideosResponse
import retrofit2.Response

class GetVideosFilteredLambda(
    private val dataSource: VideoRemoteDataSource,
    private val userId: Long,
    private val token: String?,
    private val filter: String?,
    private val limit: Int
) : suspend () -> Response<VideosResponse> {
    override suspend fun invoke(): Response<VideosResponse> = dataSource.service.getVideosWithFilter(
        userId,
        token,
        filter,
        limit
    )
}
