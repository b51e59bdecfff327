package app.usecase

import app.data.repository.VideosListRepository
import app.model.Result
import app.model.Session
import app.model.Video
import app.recording.RecordingSessionController

class SearchVideosUseCase(
  private val videoRepository: VideosListRepository,
  sessionManager: RecordingSessionController
) : UseCase2<String, List<Video>>() {

  /**
   * Read once when the object is built, so later session changes are not seen. It throws
   * ClassCastException if the session value is not a Session.
   */
  private val userId: Long =
    (sessionManager.session.value as Session).userId

  override suspend fun getSource(params: String): Result<List<Video>> {
    return videoRepository.findVideoById(userId, params)
  }
}
