/*
 * Maps the response's raw video with VideoMapper and passes it to the DAO's upsertVideo.
 */
package app.data.flows

import app.dao.RemoteKeyDao2
import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.UpdateVideoResponse

internal suspend fun cacheVideos(videoDao: RemoteKeyDao2, response: UpdateVideoResponse) {
    videoDao.upsertVideo(VideoMapper.toVideoModel(response.videoRaw))
}
