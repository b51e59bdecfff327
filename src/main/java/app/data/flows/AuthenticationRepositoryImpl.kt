package app.data.flows

import app.data.repository.SyncRemoteSource
import app.dao.FranchiseDao
import app.remote.AuthRemoteDataSource

/** Authentication repository backed by the remote API and the local franchise table. */
class AuthenticationRepositoryImpl(
    val api: AuthRemoteDataSource,
    val dao: FranchiseDao
) : SyncRemoteSource {
    /** Runs the remote request for the given id. */
    override suspend fun fetchSyncState(sessionId: Long) = resultNetworkSimple({ api.getResourceResult { logoutContinuation(this, sessionId) } })

    /** Updates the device id remotely and stores the returned franchises. */
    override suspend fun pushSyncRecord(
        workspaceId: String,
        sessionId: Long,
        resourceId: String,
        sequence: String,
    ) = resultNetworkSafe(
        { api.getResourceResult { updateDeviceIdContinuation(this, workspaceId, sessionId, resourceId, sequence) } },
        UpdateDeviceIdSuspend(this),
        transform = UserResponseMapper2()
    )
}
