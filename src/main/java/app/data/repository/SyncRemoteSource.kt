package app.data.repository

import app.model.Result
import app.model.Session

interface SyncRemoteSource {
    /**
     * Both calls return the Result of their request.
     */
    suspend fun fetchSyncState(customerId: Long): Result<Unit>
    suspend fun pushSyncRecord(
        recordId: String,
        productId: Long,
        quantity: String,
        operationType: String
    ): Result<Session>
}
