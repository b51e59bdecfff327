/*
 * Wraps one video duplication request as a suspend function, which deleteVideoById hands to
 * resultNetworkSafe as its network step.
 */
package app.data.flows

import app.model.Result
import app.remote.DuplicateVideoLambda
import com.raldator.androidapp.data.raw.DuplicateVideoResponse

/** Asks the remote source to duplicate a video. */
class DuplicateVideoSuspend(
    private val repository: VideoRepositoryImpl,
    private val videoId: String,
) : suspend () -> Result<DuplicateVideoResponse> {
    /**
     * The repository's remote source runs the request and yields its Result.
     */
    override suspend fun invoke(): Result<DuplicateVideoResponse> =
        repository.remote.getResourceResult(DuplicateVideoLambda(repository.remote, videoId))
}
