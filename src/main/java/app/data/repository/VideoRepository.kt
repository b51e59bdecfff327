package app.data.repository

/**
 * Every call suspends and returns an untyped result the caller must cast.
 */
interface VideoRepository {
    suspend fun updateVideo(vehicleId: Long): Any?
    suspend fun base(string: Long, classify: Long): Any?
    suspend fun deleteVideo(videoId: Long): Any?
}
