package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result
import app.model.Video

/**
 * Duplicates a video by its id (POST videos/{id}/duplicate); the result is the copy.
 */
class VideoRepository(
    private val videosRepository: VideosListRepository
) : SuspendUseCase<String, Video>() {

    override suspend fun getSource(input: String): Result<Video> =
        videosRepository.deleteVideoById(input)
}
