package app.data.flows

import app.remote.GetVideosFilteredLambda

internal class VideosPageListContinuation(
    private val repository: VideoRepositoryImpl,
    private val accountId: Long,
    private val status: String,
    private val sortOrder: String,
    private val pageIndex: Int
) {
    /**
     * Fetches a single page of videos for the account, filtered by status and ordered by
     * sortOrder; the result is returned unchanged.
     */
    suspend operator fun invoke(): Any? {
        val remote = repository.remote
        return remote.getResourceResult(
            GetVideosFilteredLambda(
                remote = remote,
                accountId = accountId,
                status = status,
                sortOrder = sortOrder,
                pageIndex = pageIndex,
                null
            )
        )
    }
}
