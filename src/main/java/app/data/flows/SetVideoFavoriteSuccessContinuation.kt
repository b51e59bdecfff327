/*
 * Upserts the video from a successful favorite update, so the local copy matches the server's
 * response.
 */
package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal class SetVideoFavoriteSuccessContinuation(
    private val repository: VideoRepositoryImpl,
) {
    suspend operator fun invoke(response: UpdateVideoResponse) {
        repository.videoDao.upsertVideo(VideoMapper.toVideoModel(response.videoRaw))
    }
}
