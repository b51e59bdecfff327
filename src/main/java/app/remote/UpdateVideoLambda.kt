/*
 * Replays an edit of an existing video's metadata: the video id and the ten fields captured at
 * construction go to updateVideo on invoke.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class UpdateVideoLambda(
    private val dataSource: VideoRemoteDataSource,
    private val videoId: String,
    private val title: String,
    private val description: String,
    private val tags: String,
    private val thumbnailUrl: String,
    private val location: String,
    private val visibility: String,
    private val startTime: Long,
    private val endTime: Long,
    private val timestamp: Long,
    private val isPublic: Boolean
) : suspend () -> Response<UpdateVideoResponse> {
    /**
     * The arguments are positional, so their order must match the updateVideo parameters, since
     * adjacent Strings or Longs can swap without a compile error.
     */
    override suspend fun invoke(): Response<UpdateVideoResponse> = dataSource.service.updateVideo(
        videoId,
        title,
        description,
        tags,
        thumbnailUrl,
        location,
        visibility,
        startTime,
        endTime,
        timestamp,
        isPublic
    )
}
