package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

class VideoSendUploadLambda(private val repository: VideoRepositoryImpl) :
    suspend (UpdateVideoResponse) -> Unit {
    override suspend fun invoke(p1: UpdateVideoResponse) {
        val video = VideoMapper.toVideoModel(p1.videoRaw)
        // Updates the existing video row rather than inserting, unlike
        // VideoPostOnSocialContinuation.
        repository.videoDao.updateVideo(video)
    }

}
