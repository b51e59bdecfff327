package app.data.repository

interface SyncRemoteSource {
    /**
     * Both calls return untyped results that callers must cast before use.
     */
    suspend fun fetchSyncState(customerId: Long): Any?
    suspend fun pushSyncRecord(
        recordId: String,
        productId: Long,
        quantity: String,
        operationType: String
    ): Any?
}
