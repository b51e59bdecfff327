/*
 * Fetches videos for one repair order and search key by running the remote GetVideosLambda through
 * repository.remote.getResourceResult.
 */
package app.data.flows

import app.model.Result
import com.raldator.androidapp.data.raw.VideosResponse

class GetVideosLambda(
    private val repository: VideoRepositoryImpl,
    private val repairOrderId: Long,
    private val searchKey: String,
) : suspend () -> Result<VideosResponse> {
    /**
     * The remote class is fully qualified because it shares this class's simple name.
     */
    override suspend fun invoke(): Result<VideosResponse> =
        repository.remote.getResourceResult(
            app.remote.GetVideosLambda(repository.remote, repairOrderId, searchKey)
        )
}
