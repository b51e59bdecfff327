/*
 * Serves user data behind the video repository interface, with each override running a network
 * step through the shared result helpers. setVideoStatus stores its response through
 * saveUserResponse, deleteVideo hands storing to UserInsertCoroutine, and updateVideo only fetches
 * and transforms leaderboards. Saving refreshes the session and the franchise table only for the
 * signed-in user, then upserts the user row for any user.
 */
package app.data.flows

import app.dao.FranchiseDao
import app.dao.UserDao
import app.data.repository.VideoRepository
import app.entity.UserEntity
import app.model.LeaderBoard
import app.model.Result
import app.model.User
import app.recording.RecordingSessionController
import app.remote.UserRemoteDataSource
import app.util.Logger2
import com.raldator.androidapp.data.raw.UserResponse
import com.raldator.androidapp.mapper.FranchiseMapper
import com.raldator.androidapp.mapper.SessionMapper

class UserRepositoryImpl(
    private val localDataSource: UserDao,
    private val remoteDataSource: FranchiseDao,
    val franchiseDataSource: UserRemoteDataSource,
    private val sessionStore: RecordingSessionController,
) : VideoRepository {

    /**
     * Fetches leaderboards through LeaderBoardsCoroutine and converts them with LeaderBoardMapper.
     */
    override suspend fun updateVideo(userId: Long): Result<List<LeaderBoard>> {
        Logger2.log("getLeaderBoards() called with: userId = [${userId}]")

        return resultNetworkSafe(
            network = LeaderBoardsCoroutine(this, userId),
            transform = LeaderBoardMapper(),
        )
    }

    override suspend fun setVideoStatus(userId: Long, videoId: Long): Result<Unit> {
        return resultNetworkSimple(
            network = UserLocationCoroutine(this, userId, videoId),
            mapper = { saveUserResponse(it) },
        )
    }

    override suspend fun deleteVideo(userId: Long): Result<User> {
        return resultNetworkSafe(
            mapper = UserInsertCoroutine(this),
            network = UserFetchCoroutine(this, userId),
            transform = UserResponseMapper()
        )
    }

    /**
     * Public wrapper, so code holding this repository can reuse the private save logic.
     */
    suspend fun mapAndInsertUser(userResponse: UserResponse) = saveUserResponse(userResponse)

    private suspend fun saveUserResponse(userResponse: UserResponse) {
        val userRaw = userResponse.userRaw
        // Session and franchises are only refreshed for the signed-in user.
        if (userRaw.id == sessionStore.session.value.userId) {

            sessionStore.attachSession(SessionMapper.toSession(userRaw))

            val franchises = userRaw.franchiseList.map { FranchiseMapper.toFranchise(it) }
            // Deleting before inserting leaves the table holding only this response's franchises;
            // an empty list leaves it empty.
            remoteDataSource.deleteAll()
            remoteDataSource.insert(ArrayList(franchises))
        }

        // The live stream URL comes from the first franchise, and a null URL is stored as an empty
        // string. An empty franchise list makes first() throw NoSuchElementException, so no upsert
        // happens.
        localDataSource.upsert(
            UserEntity(
                id = userRaw.id,
                homeScreenText = userRaw.homeScreenText,
                videosThisWeek = userRaw.videosThisWeek,
                weeklyTarget = userRaw.weeklyTarget,
                liveStreamUrl = userRaw.franchiseList.first().liveStreamUrl ?: "",
            )
        )
    }
}
