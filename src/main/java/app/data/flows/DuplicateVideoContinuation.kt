/*
 * Receives a DuplicateVideoResponse, maps its videoRaw with VideoMapper.toVideoModel and upserts
 * the resulting model into the repository's videoDao.
 */
package app.data.flows

import app.mapper.VideoMapper
import com.raldator.androidapp.data.raw.DuplicateVideoResponse

class DuplicateVideoContinuation(
    private val repository: VideoRepositoryImpl
) :
    suspend (DuplicateVideoResponse) -> Unit {
    override suspend fun invoke(p1: DuplicateVideoResponse) {
        repository.videoDao.upsertVideo(
            VideoMapper.toVideoModel(p1.videoRaw)
        )
    }
}
