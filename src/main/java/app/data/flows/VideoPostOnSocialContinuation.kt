package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

/**
 * Inserts the mapped video locally; VideoSendUploadLambda updates an existing row instead.
 */
class VideoPostOnSocialContinuation(private val repository: VideoRepositoryImpl) :
    suspend (UpdateVideoResponse) -> Unit {
    override suspend fun invoke(p1: UpdateVideoResponse) {
        val video = VideoMapper.toVideoModel(p1.videoRaw)
        repository.videoDao.insertVideo(video)
    }

}
