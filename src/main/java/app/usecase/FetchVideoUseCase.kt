/*
 * Hides or shows a video through the repository; the params' enabled flag is passed as hidden, so
 * true hides the video.
 */
package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result

class FetchVideoUseCase(private val videoRepository: VideosListRepository) :
    SuspendUseCase<VideoIdFlagParams, Unit>() {

    override suspend fun getSource(params: VideoIdFlagParams): Result<Unit> {
        return videoRepository.updateVideoVisibility(
            params.videoId,
            hidden = params.enabled
        )
    }
}
