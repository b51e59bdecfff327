/*
 * Bundles the metadata for a new video upload into a suspend function value; invoking it forwards
 * the auth token and fifteen fields to sendVideo. Nothing is cached, so invoking the same instance
 * twice calls sendVideo twice.
 */
package app.remote

import com.raldator.androidapp.data.raw.UpdateVideoResponse
import retrofit2.Response

class SendVideoLambda(
    private val dataSource: VideoRemoteDataSource,
    private val authToken: String,
    private val title: String,
    private val description: String,
    private val fileSize: Long,
    private val fileName: String,
    private val mimeType: String,
    private val tags: String,
    private val thumbnailUrl: String,
    private val location: String,
    private val category: String,
    private val language: String,
    private val visibility: String,
    private val startTime: Long,
    private val endTime: Long,
    private val timestamp: Long,
    private val isPublic: Boolean
) : suspend () -> Response<UpdateVideoResponse> {
    /**
     * The arguments are positional, so their order here must match the sendVideo parameters; two
     * swapped String or Long fields would still compile but send wrong values.
     */
    override suspend fun invoke(): Response<UpdateVideoResponse> = dataSource.service.sendVideo(
        authToken,
        title,
        description,
        fileSize,
        fileName,
        mimeType,
        tags,
        thumbnailUrl,
        location,
        category,
        language,
        visibility,
        startTime,
        endTime,
        timestamp,
        isPublic
    )
}
