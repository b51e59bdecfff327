/*
 * Loads the paged video list for one query and filter and publishes it into the view model's
 * videosState. After a short wait it takes the user and franchise ids from the current session and
 * asks the video repository for a paging flow. It caches that flow in the scope passed to invoke
 * and wraps it so every Video becomes a VideoViewEntity, recording each raw Video in the view
 * model's videoMap along the way. Each mapped PagingData is then written into videosState together
 * with this job's query and filter.
 */
package app.videos.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.model.Video
import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.presentation.videos.VideosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class VideoListLoadJob(
    private val vm: VideosViewModel,
    private val query: String,
    private val filter: VideosListFilter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms before touching the repository; if this coroutine is cancelled during the
        // wait, no request is made.
        delay(300)
        val deps = vm.uploadDependencies
        // User and franchise ids are read once from the session's current value, so later session
        // changes do not affect this load.
        val uid = deps.sessionManager.session.value.userId
        val franchiseId = deps.sessionManager.session.value.franchiseId
        val repo = deps.videoRepository
        val source = repo.getVideos(uid, query, franchiseId, filter)
        // Cached pages live as long as the scope passed to invoke.
        val paging = source.cachedIn(scope)

        // Map every video of each emitted page to its view entity
        val flowOfMapped = object : Flow<PagingData<VideoViewEntity>> {
            // Each collector re-collects the cached paging flow and receives every page only after
            // mapping.
            override suspend fun collect(collector: FlowCollector<PagingData<VideoViewEntity>>) {
                paging.collect(object : FlowCollector<PagingData<Video>> {
                    override suspend fun emit(value: PagingData<Video>) {
                        // For every video in a page, stores the raw Video in videoMap under its
                        // id, then builds the view entity; a later page with the same id
                        // overwrites the stored entry.
                        val mapped = value.map { video ->
                            vm.videoMap.put(video.id, video)
                            // The WhatsApp flag and social media list are read per video, so they
                            // reflect the view model's values at mapping time.
                            val enabled = vm.isWhatsAppEnabled
                            val list = vm.socialMediaList
                            val canPost = list.isNotEmpty()
                            val isPending = video.statusStr == "Pending"
                            // Posting is offered only with a non-empty social media list and an
                            // exact "Pending" status: a non-empty list with "Pending" gives true,
                            // while an empty list or "pending" gives false.
                            val postEnabled = canPost && isPending

                            VideoViewEntity(
                                video.id,
                                video.name,
                                video.videoUrl,
                                video.shortVideoUrl,
                                video.thumbUrl,
                                video.videoDuration,
                                video.statusStr,
                                video.status,
                                video.createdAt,
                                video.isFavorite,
                                video.isShared,
                                video.customerId,
                                video.customerName,
                                video.customerPhoneNumber,
                                video.isInProgress,
                                video.viewCount,
                                video.isSaveToDeviceEnabled,
                                video.sharedByOtherUser,
                                video.whatsAppMessage,
                                enabled,
                                postEnabled,
                            )
                        }
                        collector.emit(mapped)
                    }
                })
            }
        }

        val state = vm.videosState
        // collectLatest cancels handling of an older PagingData as soon as a newer one arrives.
        flowOfMapped.collectLatest { newPagingData ->
            do {
                // Retries compareAndSet until the state is replaced; next depends only on this
                // job's query, filter and data, not on current, so the loop only guards against a
                // write landing between the read and the set.
                val current = state.value
                val next = VideosState(query, filter, newPagingData)
            } while (!state.compareAndSet(current, next))
        }
    }
}
