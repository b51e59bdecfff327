/*
 * Applies an update-video response by mapping its raw video to the local model and upserting it
 * into the video DAO.
 */
package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal class SentByWhatsappContinuation2(
    private val repository: VideoRepositoryImpl,
) {
    suspend operator fun invoke(response: UpdateVideoResponse) {
        val video = VideoMapper.toVideoModel(response.videoRaw)
        repository.videoDao.upsertVideo(video)
    }
}
