package app.data.repository

interface VideoTagRepository {
    /**
     * Suspends, and its untyped result must be cast by the caller.
     */
    suspend fun addVideoTag(countryCode: Long, franchiseId: String): Any?
}
