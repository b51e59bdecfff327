package app.data.flows

import app.dao.FranchiseDao
import app.dao.UserDao
import app.data.repository.VideoRepository
import app.entity.UserEntity
import app.recording.RecordingSessionController
import app.remote.UserRemoteDataSource
import com.raldator.androidapp.data.raw.UserResponse

/**
 * Every method here hands its request and mapper to a shared result helper, so these methods do no
 * error handling of their own.
 */
class UserRepositoryImpl(
    private val localDataSource: UserDao,
    private val remoteDataSource: FranchiseDao,
    private val franchiseDataSource: UserRemoteDataSource,
    private val sessionStore: RecordingSessionController,
) : VideoRepository {

    /**
     * This call is remote only; no local cache is read or written.
     */
    override suspend fun getLeaderBoards(userId: Long): Any? {
        Logger2.logger.log("getLeaderBoards() called with: userId = [${userId}]")

        return resultNetworkSafeDefault(
            remoteRequest = {
                leaderBoardsCoroutine(
                    franchiseDataSource, userId
                )
            },
            mapper = LeaderBoardMapper(),
        )
    }

    /**
     * The mapper saves the response and returns Unit, so success carries no mapped value.
     */
    override suspend fun updateUserLocation(userId: Long, videoId: Long): Any? {
        return resultNetworkSimpleDefault(
            remoteRequest = {
                updateUserLocationRequest(
                    franchiseDataSource, userId, videoId
                )
            },
            mapper = { saveUserResponse(it) },
        )
    }

    /**
     * Local user rows are offered as offline data alongside the remote fetch for userId.
     */
    override suspend fun deleteVideo(userId: Long): Any? {
        return resultNetworkSafeDefault(
            cacheOfflineData = { LocalResponseMapper().invoke(userInsertCoroutine(localDataSource)) },
            remoteRequest = { userFetchCoroutine(franchiseDataSource, userId) },
            mapper = UserResponseMapper()
        )
    }

    private suspend fun saveUserResponse(userResponse: UserResponse) {
        val userRaw = userResponse.userRaw
        // Session and franchises are only refreshed for the signed-in user.
        if (userRaw.id == sessionStore.session.value.userId) {

            sessionStore.attachSession(io.sentry.config.b_2.b(userRaw))

            val franchises = userRaw.franchiseList.map { it.toFranchise() }
            // Delete-then-insert makes the franchise table match the server's list exactly, so
            // stale franchises are dropped.
            remoteDataSource.deleteAll()
            remoteDataSource.insertAll(franchises)
        }

        // The user row is written for any returned user, not only the signed-in one.
        localDataSource.insert(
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
