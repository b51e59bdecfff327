package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

/**
 * Stores the mapped video locally, replacing the row of the same id.
 */
class VideoPostOnSocialContinuation(private val repository: VideoRepositoryImpl) :
    suspend (UpdateVideoResponse) -> Unit {
    override suspend fun invoke(p1: UpdateVideoResponse) {
        val video = VideoMapper.toVideoModel(p1.videoRaw)
        repository.videoDao.upsertVideo(video)
    }

}
