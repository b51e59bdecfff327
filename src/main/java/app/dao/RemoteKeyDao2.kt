package app.dao

import androidx.paging.PagingSource
import app.entity.VideoEntity

/**
 * DAO of the Video table (implemented by VideoDaoImpl). Each search matches the text in the video or
 * customer name, within one franchise, newest first.
 */
interface RemoteKeyDao2 : MessageDao2<VideoEntity> {
    fun searchSentToSocialMedia(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchFavorites(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchDelivered(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchShared(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchDiscarded(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchWatched(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchBounced(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchPending(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchPendingApproval(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>
    fun searchAll(franchiseId: Long, q: String): PagingSource<Int, VideoEntity>

    override suspend fun insertAll(entities: List<VideoEntity>)

    suspend fun deleteVideo(video: VideoEntity)

    suspend fun upsertVideo(video: VideoEntity)

    override suspend fun deleteAll()

    /** Sets the shared flag of one video. */
    suspend fun setFlag(id: String, value: Boolean)

    suspend fun findVideoById(id: String): VideoEntity?

    suspend fun setFavoriteFlag(id: String, value: Boolean)
}
