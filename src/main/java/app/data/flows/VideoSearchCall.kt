/*
 * Gives the Pager in VideoRepositoryImpl.getVideos a new video PagingSource on each call, choosing
 * the video DAO query for the list filter; getVideos passes its repairOrderId as offset.
 */
package app.data.flows

import androidx.paging.PagingSource
import app.entity.VideoEntity
import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.domain.entity.VideosListFilter.*

/** Chooses the DAO search query that matches the selected list filter. */
class VideoSearchCall(
    private val repository: VideoRepositoryImpl,
    private val searchKey: String,
    private val offset: Long,
    private val filter: VideosListFilter
) : Function0<PagingSource<Int, VideoEntity>> {
    /** Produces the Paging source for the visible video list. */
    override operator fun invoke() = repository.videoDao.run {
        // This when is an expression with no else, so any new filter constant needs a branch here
        // before the code compiles.
        when (filter) {
            // Each branch lowercases the key, so "Brake" and "brake" both reach the query as
            // "brake".
            ALL -> searchAll(offset, searchKey.lowercase())
            FAVORITES -> searchFavorites(offset, searchKey.lowercase())
            SHARED -> searchShared(offset, searchKey.lowercase())
            WATCHED -> searchWatched(offset, searchKey.lowercase())
            DELIVERED -> searchDelivered(offset, searchKey.lowercase())
            BOUNCED -> searchBounced(offset, searchKey.lowercase())
            SENT_TO_SOCIAL_MEDIA -> searchSentToSocialMedia(offset, searchKey.lowercase())
            PENDING -> searchPending(offset, searchKey.lowercase())
            // The remote page query for this filter receives "Pending Review".
            PENDING_REVIEW -> searchPendingApproval(offset, searchKey.lowercase())
            DISCARDED -> searchDiscarded(offset, searchKey.lowercase())
        }
    }
}
