package app.data.flows

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.Pager
import app.data.repository.VideosListRepository
import app.dao.RemoteKeyDao
import app.dao.RemoteKeyDao2
import app.mapper.VideoMapper
import app.model.Video
import app.recording.RecordingStorage
import app.remote.GenericRemoteMediator
import app.remote.SetVideoSharedLambda
import app.remote.VideoRemoteDataSource
import com.raldator.androidapp.domain.entity.VideosListFilter

/** Repository for videos backed by the remote API, the local video tables and stored recordings. */
@OptIn(ExperimentalPagingApi::class)
class VideoRepositoryImpl(
    val videoDao: RemoteKeyDao2,
    val uploadDao: RemoteKeyDao,
    val remote: VideoRemoteDataSource,
    val sessionStore: RecordingStorage,
) : VideosListRepository {
    /** Sends a video record; the outcome is delivered as a flow. */
    @Deprecated("Use updateVideoDetails")
    override fun createVideoRecord(
        videoName: String,
        videoKey: String,
        videoThumbUrl: String,
        createdAt: Long,
        category: String,
        duration: String,
        videoCategory: String,
        videoKind: String,
        language: String,
        customerName: String,
        customerEmail: String,
        customerPhoneNumber: String,
        repairOrderId: Long,
        sequence: Long,
        workspaceId: Long,
        postOnSocialMedia: Boolean,
    ) = resultNetworkFlowSimple(
        VideoSendLambda(this, videoName, videoKey, videoThumbUrl, createdAt, category, duration,
            videoCategory, videoKind, language, customerName, customerEmail, customerPhoneNumber,
            repairOrderId, sequence, workspaceId, postOnSocialMedia),
        VideoSendUploadLambda(this)
    )

    /** Pages videos from the local query, refreshed from the remote API. */
    override fun getVideos(
        workspaceId: Long,
        searchKey: String,
        repairOrderId: Long,
        videosListFilter: VideosListFilter
    ) = GenericRemoteMediator(
        Video::class.toString(),
        VideosPageListContinuation(this, workspaceId, searchKey, when (videosListFilter) {
            // Each filter maps to a fixed status label passed to VideosPageListContinuation. ALL
            // reaches else and passes null, so every constant without a label gets null too.
            VideosListFilter.FAVORITES -> "Favorite"
            VideosListFilter.SHARED -> "Shared"
            VideosListFilter.WATCHED -> "Watched"
            // DELIVERED sends the label "Delivered but Not Watched", not "Delivered", so the text
            // must match exactly what the remote side filters on.
            VideosListFilter.DELIVERED -> "Delivered but Not Watched"
            VideosListFilter.BOUNCED -> "Bounced"
            VideosListFilter.SENT_TO_SOCIAL_MEDIA -> "Sent to Social Media"
            VideosListFilter.PENDING -> "Pending"
            VideosListFilter.PENDING_REVIEW -> "Pending Review"
            // The remote filter labels and the local VideoSearchCall branches must cover the same
            // constants, or remote refreshes and local queries disagree.
            VideosListFilter.DISCARDED -> "Discarded"
            else -> null
        }),
        videoDao, uploadDao,
        VideoRawMapper()
    ).let {
        // The page size is 20 with no initial key. The mediator refreshes the tables from the
        // network, while VideoSearchCall builds the local PagingSource that the pages are read
        // from. repairOrderId is passed as VideoSearchCall's offset argument.
        VideoPageListFlow(
            Pager(PagingConfig(20), null, it,
                VideoSearchCall(this, searchKey, repairOrderId, videosListFilter)).flow
        )
    }

    /** Sends the flag change to the server, with a local step run by the network helper. */
    override suspend fun updateVideoVisibility(videoId: String, favorited: Boolean) = resultNetworkSimple(
        { remote.getResourceResult(SetVideoSharedLambda(remote, videoId, favorited)) },
        { SetVideoFavoriteSuccessContinuation(this)(it) },
        { setVideoShared(videoDao, videoId, favorited) }
    )

    /** Lists the recordings kept in local storage. */
    override fun getCachedVideos() = sessionStore.listRecordings()

    /** Sends the new name of a video to the server. */
    override suspend fun renameVideo(videoId: String, name: String?) = resultNetworkSimple(
        SentByWhatsappContinuation(this, videoId, name),
        { SentByWhatsappContinuation2(this)(it) }
    )

    /** Asks the server to duplicate a video. */
    override suspend fun deleteVideoById(videoId: String) = resultNetworkSafe(
        DuplicateVideoSuspend(this, videoId),
        DuplicateVideoContinuation(this),
        transform = DuplicateVideoResponseMapper()
    )

    /** Sends a video record to the server. */
    override suspend fun updateVideoDetails(
        videoName: String,
        videoKey: String,
        videoThumbUrl: String,
        createdAt: Long,
        category: String,
        duration: String,
        videoCategory: String,
        videoKind: String,
        language: String,
        customerName: String,
        customerEmail: String,
        customerPhoneNumber: String,
        repairOrderId: Long,
        sequence: Long,
        workspaceId: Long,
        postOnSocialMedia: Boolean,
    ) = resultNetworkSimple(
        VideoSendLambda(this, videoName, videoKey, videoThumbUrl, createdAt, category, duration,
            videoCategory, videoKind, language, customerName, customerEmail, customerPhoneNumber,
            repairOrderId, sequence, workspaceId, postOnSocialMedia),
        VideoSendUploadLambda(this)
    )

    /** Loads one video of a workspace from the server. */
    override suspend fun findVideoById(workspaceId: Long, videoId: String) = resultNetworkMap(
        GetVideosLambda(this, workspaceId, videoId),
        GetVideosMapLambda()
    )

    /** Shares a video through the remote backend. */
    override suspend fun shareVideo(videoId: String, platform: String, recipient: String) = resultNetworkSimple(
        { PostOnSocialContinuation(this, videoId, caption = recipient, platform = platform)() },
        VideoPostOnSocialContinuation(this)
    )

    /** Reads a stored video by id, or null when there is none. */
    override suspend fun fetchVideoDetails(videoId: String) =
        videoDao.findVideoById(videoId)?.let { VideoMapper.toVideo(it) }

    /** Sends the flag change to the server, with a local step run by the network helper. */
    override suspend fun setVideoPublished(videoId: String, favorited: Boolean) = resultNetworkSimple(
        { SetVideoFavoriteContinuation(this, videoId, favorited)() },
        { SetVideoFavoriteSuccessContinuation(this)(it) },
        { SetVideoFavoriteAction(this, videoId, favorited)() }
    )

    /** Sends updated video metadata to the server. */
    override suspend fun updateVideoMetadata(
        name: String,
        comments: String,
        customerId: String,
        customerName: String,
        customerEmail: String,
        customerPhoneNumber: String,
        videoId: String,
        duration: Long,
        repairOrderId: Long,
        workspaceId: Long,
        sentToSocialMedia: Boolean,
    ) = resultNetworkSimple(
        { updateVideo(remote, name, comments, customerId, customerName, customerEmail,
            customerPhoneNumber, videoId, duration, repairOrderId, workspaceId, sentToSocialMedia) },
        { cacheVideos(videoDao, it) }
    )
}
