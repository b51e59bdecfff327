package app.data.flows

import app.entity.VideoEntity
import app.mapper.VideoMapper
import app.model.Video

internal class VideoDetailsMapper : suspend (VideoEntity) -> Video {
    /**
     * Delegates to VideoMapper.toVideo: the stored row becomes the video model.
     */
    override suspend operator fun invoke(detail: VideoEntity): Video = VideoMapper.toVideo(detail)
}
