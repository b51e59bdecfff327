package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

class VideoSendUploadLambda(private val repository: VideoRepositoryImpl) :
    suspend (UpdateVideoResponse) -> Unit {
    override suspend fun invoke(p1: UpdateVideoResponse) {
        val video = VideoMapper.toVideoModel(p1.videoRaw)
        // Replaces the stored video row, or inserts it when there is none.
        repository.videoDao.upsertVideo(video)
    }

}
