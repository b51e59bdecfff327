package app.data.repository

import app.model.LeaderBoard
import app.model.Result
import app.model.User

/**
 * Every call suspends and returns the Result of its request.
 */
interface VideoRepository {
    suspend fun updateVideo(vehicleId: Long): Result<List<LeaderBoard>>
    suspend fun setVideoStatus(string: Long, classify: Long): Result<Unit>
    suspend fun deleteVideo(videoId: Long): Result<User>
}
