/*
 * Loads one page of an account's videos, filtered by status and an optional sort order, as a
 * suspend function from page index to Result.
 */
package app.data.flows

import app.model.Result
import app.remote.GetVideosFilteredLambda
import com.raldator.androidapp.data.raw.VideosResponse

internal class VideosPageListContinuation(
    private val repository: VideoRepositoryImpl,
    private val accountId: Long,
    private val status: String,
    private val sortOrder: String?,
) : suspend (Int) -> Result<VideosResponse> {
    /**
     * Each call builds a new GetVideosFilteredLambda with the page index last and runs it through
     * getResourceResult.
     */
    override suspend fun invoke(pageIndex: Int): Result<VideosResponse> {
        val remote = repository.remote
        return remote.getResourceResult(
            GetVideosFilteredLambda(
                remote,
                accountId,
                status,
                sortOrder,
                pageIndex,
            )
        )
    }
}
