/*
 * Holds the videos screen state and turns screen events into list reloads, use-case calls and
 * one-shot UI effects. A collector started in init follows the recording session. It caches the
 * session's WhatsApp flag and social media list, and it asks for a reload whenever the franchise
 * id changes. Search, filter and refresh requests all go through searchVideos, which remembers the
 * latest key and filter, cancels the running load and starts a VideoListLoadJob. Effects pass
 * through a rendezvous Channel exposed as a flow, so each send waits until the screen receives it.
 * The internal members let helper classes such as the failure handlers read and change this state.
 */
package com.raldator.androidapp.presentation.videos

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideosListFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.Video
import app.recording.RecordingSessionController
import app.usecase.EncoderCallback
import app.usecase.FetchVideoUseCase
import app.usecase.GetVideoUseCase
import app.usecase.LazyListStateAdapter
import app.usecase.SuspendUseCase
import app.usecase.UploadDependencies
import app.usecase.VideoIdFlagParams
import app.usecase.VideoIdParams
import app.videos.viewmodel.FavoriteUseCaseInitializer
import app.videos.viewmodel.SharedUseCaseInitializer
import app.videos.viewmodel.VideoListLoadJob
import app.videos.viewmodel.VideosState

class VideosViewModel(
    private val videoRepository: UploadDependencies,
    private val filterRepository: LazyListStateAdapter,
    private val favoriteUseCase: GetVideoUseCase,
    private val sendVideoUseCase: FetchVideoUseCase,
    private val sessionProvider: EncoderCallback,
) : ViewModel() {

    /**
     * This is the only mutable state. uiState and state expose it read-only, while videosState
     * exposes the mutable flow itself to helpers.
     */
    private val _uiState = MutableStateFlow(VideosState())
    val uiState: StateFlow<VideosState> = _uiState.asStateFlow()

    /**
     * These start from the initial state and are overwritten by each searchVideos call, so a later
     * call without arguments repeats the most recent request.
     */
    private var pendingSearchKey = _uiState.value.searchKey
    private var pendingFilter = _uiState.value.activeFilter

    val state: StateFlow<VideosState>
        get() = uiState
    internal val videosState get() = _uiState

    /**
     * A default Channel() has no buffer, so each send suspends its coroutine until a collector
     * takes the effect. receiveAsFlow delivers each effect to only one collector.
     */
    internal val _events = Channel<VideosUiEffect>()
    val events = _events.receiveAsFlow()
    val sideEffect get() = events

    /**
     * This is null until a session arrives, so a first session with a non-null franchiseId always
     * counts as a change and triggers the initial load.
     */
    private var lastSessionId: Long? = null
    /**
     * This holds the latest session's whatsAppEnabled value, and others read it through
     * isWhatsAppEnabled.
     */
    private var isRefreshing = false
    private val loadedPages = mutableMapOf<VideoLoadKey, VideoLoadKey>()
    /**
     * The running list load is kept here so the next search can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * This is the latest session's social media list, or empty when the session has none. The
     * dialog events index into it or pass it on.
     */
    private var videoIds: List<String> = emptyList()
    /**
     * These are ids whose favorite request must not be repeated. SetVideoShareStatus skips them,
     * and VideoFavoriteFailureHandler removes an id when its request fails.
     */
    internal val pendingFavoriteIds = mutableSetOf<String>()
    internal val favoriteIds get() = pendingFavoriteIds
    internal val uploadDependencies get() = videoRepository
    internal val isWhatsAppEnabled get() = isRefreshing
    internal val socialMediaList get() = videoIds
    /** The videos of the loaded pages by id, as the list mapped them. */
    internal val videoMap = mutableMapOf<String, Video>()

    init {
        // With collectLatest, a new session cancels handling of the previous one. The block never
        // suspends, and onEvent launches its own coroutine, so a started reload is not cancelled
        // by this.
        viewModelScope.launch {
            (sessionProvider.target as RecordingSessionController).session.collectLatest { session ->
                isRefreshing = session.whatsAppEnabled
                // A null list becomes empty, so index lookups and the select dialog never see
                // null.
                videoIds = session.socialMediaList.orEmpty()
                // Reload the list whenever the session switches to another franchise
                if (lastSessionId != session.franchiseId) {
                    lastSessionId = session.franchiseId
                    // For example, sessions with franchise ids 5, 5 and then 7 reload on the first
                    // and third only.
                    onEvent(VideosListEvent.GetVideosList)
                }
            }
        }
    }

    /**
     * The defaults are the most recently requested values, so a search keeps the last requested
     * filter, a filter change keeps the last requested search key, and GetVideosList reruns both.
     */
    private fun searchVideos(
        searchKey: String = pendingSearchKey,
        filter: VideosListFilter = pendingFilter,
    ) {
        // These are stored before launching so requests combine. For example, Filter(f) followed
        // by Search("a") searches "a" with filter f.
        pendingSearchKey = searchKey
        pendingFilter = filter
        // Cancelling the older load stops a slower earlier query from reaching the state after a
        // newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The job receives the launched coroutine's scope, so cancelling searchJob cancels it.
            VideoListLoadJob(
                vm = this@VideosViewModel,
                query = searchKey,
                filter = filter,
            ).invoke(this)
        }
    }

    fun onEvent(event: VideosListEvent) {
        Timber.d("onEvent() called with: videosEvent = [$event]")
        // Each event runs in its own coroutine, so onEvent never suspends and can be called from
        // plain UI code. Suspending sends wait here instead.
        viewModelScope.launch {
            when (event) {
                VideosListEvent.GetVideosList -> {
                    searchVideos()
                }

                is VideosListEvent.Filter -> {
                    // Clear the shown list before loading with the new filter
                    _uiState.update { it.copy(videoListPagingData = PagingData.empty()) }
                    // The list was emptied just above, so the old results do not stay visible
                    // while the new filter loads.
                    searchVideos(filter = event.filter)
                }

                is VideosListEvent.Search -> searchVideos(searchKey = event.searchKey)

                is VideosListEvent.SendVideo -> {
                    emitSendVideoInfo(event.videoId)
                }

                is VideosListEvent.ShareVideo -> {
                    // The call and its failure handling are delegated. Unlike SetVideoShareStatus,
                    // this branch has no pending-id guard.
                    SuspendUseCase.runInContext(
                        useCase = sendVideoUseCase,
                        param = VideoIdFlagParams(videoId = event.videoId, enabled = event.shared),
                        handler = SharedUseCaseInitializer(this@VideosViewModel),
                    )
                }

                is VideosListEvent.SetVideoShareStatus -> {
                    // Skip videos whose favorite request is still pending
                    if (!pendingFavoriteIds.contains(event.videoId)) {
                        // A second request for an id still in pendingFavoriteIds is dropped, not
                        // queued.
                        SuspendUseCase.runInContext(
                            useCase = favoriteUseCase,
                            param = VideoIdParams(videoId = event.videoId, enabled = event.shared),
                            handler = FavoriteUseCaseInitializer(this@VideosViewModel, event.videoId),
                        )
                    }
                }

                is VideosListEvent.OpenDuplicateVideoDialog -> {
                    _events.send(VideosUiEffect.OpenDuplicateVideoDialog(event.videoId))
                }

                VideosListEvent.OpenFilterMenuDialog -> {
                    _events.send(VideosUiEffect.OpenFilterMenuDialog)
                }

                is VideosListEvent.OpenPostInSocialMediaDialog -> {
                    // socialMediaPosition must be a valid index into the latest session list. For
                    // example, position 1 with the list [a, b] sends b.
                    _events.send(
                        VideosUiEffect.OpenPostInSocialMediaDialog(
                            event.videoId,
                            videoIds[event.socialMediaPosition],
                        )
                    )
                }

                is VideosListEvent.OpenSelectSocialMediaDialog -> {
                    // This passes the whole current list, or an empty list when the session gave
                    // none.
                    _events.send(VideosUiEffect.OpenSelectSocialMediaDialog(event.videoId, videoIds))
                }

                is VideosListEvent.OpenSendByWhatsappDialog -> {
                    _events.send(
                        VideosUiEffect.OpenSendByWhatsappDialog(
                            videoId = event.videoId,
                            customerPhone = event.customerPhone,
                            whatsAppMessage = event.whatsAppMessage,
                        )
                    )
                }

                // This reruns the remembered key and filter, like GetVideosList, and leaves the
                // shown list in place.
                VideosListEvent.Refresh -> searchVideos()

                // This emits the same effect as OpenFilterMenuDialog.
                VideosListEvent.OpenFilterMenu -> _events.send(VideosUiEffect.OpenFilterMenuDialog)

                is VideosListEvent.RemoveFavorite, is VideosListEvent.Favorite, is VideosListEvent.RejectRequested,
                is VideosListEvent.ApproveVideo, is VideosListEvent.OpenOrSend, is VideosListEvent.ShareLinkCopied,
                is VideosListEvent.OpenMessages, is VideosListEvent.WhatsAppInstructions -> Unit

                VideosListEvent.NavigateToRecordVideo -> {
                    _events.send(VideosUiEffect.NavigateToRecordVideo)
                }

                is VideosListEvent.NavigateToCustomer -> {
                    // The customer id is sent with a NavigateToMessages effect.
                    _events.send(VideosUiEffect.NavigateToMessages(event.customerId))
                }

                is VideosListEvent.NavigateToVideoPlayer -> {
                    _events.send(
                        VideosUiEffect.NavigateToVideoPlayer(
                            videoUrl = event.videoUrl,
                            duration = event.duration,
                        )
                    )
                }

                is VideosListEvent.DownloadVideo -> {
                    _events.send(
                        VideosUiEffect.DownloadVideo(
                            videoName = event.videoName,
                            videoUrl = event.videoUrl,
                        )
                    )
                }
            }
        }
    }

    private suspend fun emitSendVideoInfo(videoId: String) {
        // When no details are found, the function returns without sending any effect.
        val video = filterRepository.source.fetchVideoDetails(videoId) ?: return
        // The vehicle may be null. Its id then falls back to 0L and its stock code and name to
        // empty text, just as a null customerId becomes 0L.
        val vehicle = video.vehicle
        _events.send(
            VideosUiEffect.NavigateToSendVideo(
                SendVideoInfo.FromVideo(
                    videoId = video.id,
                    videoName = video.name,
                    videoUrl = video.videoUrl,
                    videoDuration = video.duration,
                    thumbPath = video.thumbUrl,
                    messageType = video.messageType,
                    videoLanguage = video.language,
                    customerId = video.customerId ?: 0L,
                    customerName = video.customerName,
                    customerEmail = video.customerEmail,
                    customerPhone = video.customerMobile,
                    vehicleId = vehicle?.vehicleId ?: 0L,
                    vehicleStockCode = vehicle?.stockCode ?: "",
                    vehicleName = vehicle?.vehicleName ?: "",
                    serviceAdvisorId = video.serviceAdvisorId,
                    serviceAdvisorName = video.serviceAdvisorName,
                    isShared = video.isShared,
                )
            )
        )
    }
}
