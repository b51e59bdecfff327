/*
 * Maps every entry of a VideosResponse's resultList to a Video with VideoMapper.toVideoEntity,
 * keeping order; an empty resultList yields an empty list.
 */
package app.data.flows

import app.mapper.VideoMapper
import app.model.Video
import com.raldator.androidapp.data.raw.VideosResponse

class GetVideosMapLambda :
    suspend (VideosResponse) -> List<Video> {
    override suspend fun invoke(p1: VideosResponse): List<Video> {
        val videoList: List<Video> = p1.resultList.map {
            VideoMapper.toVideoEntity(it)
        }

        return videoList
    }
}
