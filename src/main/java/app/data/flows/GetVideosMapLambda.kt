package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.VideosResponse

class GetVideosMapLambda :
    suspend (VideosResponse) -> List<VideoListEntity>? {
    /**
     * Never returns null; an empty result list gives an empty list, in the same order.
     */
    override suspend fun invoke(p1: VideosResponse): List<VideoListEntity>? {
        val videoList: List<VideoListEntity> = p1.resultList.map {
            VideoMapper.toVideoEntity(it)
        }

        return videoList
    }
}
