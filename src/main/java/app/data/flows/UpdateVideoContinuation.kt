package app.data.flows

import app.remote.VideoRemoteDataSource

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
): Any {
    // The update call runs inside getResourceResult, and whatever that block yields is returned.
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
