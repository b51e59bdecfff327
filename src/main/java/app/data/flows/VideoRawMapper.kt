package app.data.flows

import app.entity.VideoEntity
import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.VideoRaw

/** Maps a remote video into its local model. */
class VideoRawMapper : Function1<VideoRaw, VideoEntity> {
    /**
     * VideoRepositoryImpl hands this to VideoGenericRemoteMediator as its row mapper.
     */
    override operator fun invoke(it: VideoRaw): VideoEntity = VideoMapper.toVideoModel(it)
}
