/*
 * Sends a video update to the remote data source and returns the wrapped response.
 */
package app.data.flows

import app.model.Result
import app.remote.VideoRemoteDataSource
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal suspend fun updateVideo(
    remote: VideoRemoteDataSource,
    videoId: String,
    title: String,
    description: String,
    tags: String,
    thumbnailUrl: String,
    videoUrl: String,
    category: String,
    originalDate: Long,
    updatedDate: Long,
    expirationDate: Long,
    isActive: Boolean,
): Result<UpdateVideoResponse> {
    // getResourceResult receives the call as a lambda and produces the Result. Arguments go
    // positionally in remote.updateVideo's own order, with videoUrl third and description after
    // category, so any reordering on either side must be matched here.
    return remote.getResourceResult {
        remote.updateVideo(
            videoId,
            title,
            videoUrl,
            category,
            description,
            tags,
            thumbnailUrl,
            originalDate,
            updatedDate,
            expirationDate,
            isActive,
        )
    }
}
