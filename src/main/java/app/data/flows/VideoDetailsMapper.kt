package app.data.flows

import app.entity.VideoEntity
import app.mapper.VideoMapper

internal class VideoDetailsMapper(
    private val detail: VideoEntity
) {
    /**
     * Delegates to VideoMapper.toVideoEntity; input and output share one type.
     */
    operator fun invoke(): VideoEntity = VideoMapper.toVideoEntity(detail)
}
