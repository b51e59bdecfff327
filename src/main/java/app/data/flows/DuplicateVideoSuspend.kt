package app.data.flows

import app.remote.DuplicateVideoLambda

/** Asks the remote source to duplicate a video. */
class DuplicateVideoSuspend(
    private val repository: VideoRepositoryImpl,
    private val videoId: String,
) : suspend () -> Any? {
    /**
     * The result stays untyped, and duplicateVideo maps it through DuplicateVideoResponseMapper.
     */
    override suspend fun invoke(): Any? =
        repository.remote.getResourceResult(DuplicateVideoLambda(repository.remote, videoId))
}
