/*
 * Sets a video's published state through the repository, passing the params' enabled flag as the
 * published value and returning its result.
 */
package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result

class GetVideoUseCase(private val videoRepository: VideosListRepository) :
    SuspendUseCase<VideoIdParams, Unit>() {

    override suspend fun getSource(params: VideoIdParams): Result<Unit> {
        return videoRepository.setVideoPublished(
            params.videoId,
            params.enabled
        )
    }
}
