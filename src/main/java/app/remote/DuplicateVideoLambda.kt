/*
 * Wraps one duplicateVideo call as a suspend function value: build it with the video id, then
 * invoke it to send that request.
 */
package app.remote

import com.raldator.androidapp.data.raw.DuplicateVideoResponse
import retrofit2.Response

class DuplicateVideoLambda(
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
) : suspend () -> Response<DuplicateVideoResponse> {
    override suspend fun invoke(): Response<DuplicateVideoResponse> = dataSource.service.duplicateVideo(videoId)
}
