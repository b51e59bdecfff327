package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

/** Stores the video from an update response through the repository's video dao. */
class SendVideoOldResultContinuation(
    private val videoRepositoryImpl: VideoRepositoryImpl
): suspend (UpdateVideoResponse) -> Unit {
    override suspend fun invoke(updateVideoResponse: UpdateVideoResponse): Unit {
        // Only the videoRaw part of the response is mapped and stored.
        val videoModel = VideoMapper.toVideoModel(updateVideoResponse.videoRaw)
        videoRepositoryImpl.videoDao.upsertVideo(videoModel)
    }
}
