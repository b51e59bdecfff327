/*
 * Runs a screen that lists either searchable external videos or the device's videos, as fixed by
 * type, and checks a picked video against a time budget before passing it on. onEvent launches one
 * coroutine per action in viewModelScope. Searches and device loading update a single state flow
 * that the UI observes. Selections and errors go out once each through a channel exposed as
 * effectFlow. SelectVideo can only find a video after a search or ShowLocalVideos has filled
 * externalVideos or deviceVideos.
 */
package com.raldator.androidapp.presentation.browsers.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.model.LocalVideo
import app.model.Video
import app.resources.ResourceProvider
import usecase.Failure
import usecase.Progress
import usecase.Result
import app.usecase.SearchVideosUseCase
import app.usecase.UploadQueue

/**
 * View Model for [VideoBrowserFragment]
 * @param type : should be either [VideosType.EXTERNAL] or [VideosType.DEVICE]
 * @param remainingTime : the video clip duration shouldn't exceed this [remainingTime]
 */
class VideoBrowserViewModel @AssistedInject constructor(
    @Assisted val type: VideosType,
    @Assisted val remainingTime: Long,
    private val resourcesProvider: ResourceProvider,
    private val videoRepository: UploadQueue,
    internal val localVideoStore: SearchVideosUseCase,
) : ViewModel() {
    /**
     * Videos types for browse screen
     */
    enum class VideosType { EXTERNAL, DEVICE }

    /**
     * Holds the latest search load so that the next query can cancel it. A short query cancels it
     * without starting another.
     */
    private var loadJob: Job? = null

    /**
     * Starts idle, with an empty key, no rows and no message; the init block adds the search hint
     * when the type is EXTERNAL.
     */
    private val _uiStateFlow: MutableStateFlow<VideoBrowserState> =
        MutableStateFlow(VideoBrowserState(false, "", emptyList(), "", type))
    val uiStateFlow: StateFlow<VideoBrowserState> = _uiStateFlow.asStateFlow()

    // The state and the strings under the names the search and device-video callbacks use.
    internal val _uiState: MutableStateFlow<VideoBrowserState>
        get() = _uiStateFlow
    internal val resources: ResourceProvider
        get() = resourcesProvider

    /**
     * This is a rendezvous channel, so send suspends until a collector of effectFlow receives.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val eventChannel = Channel<VideoBrowserEffect>()
    val effectFlow: Flow<VideoBrowserEffect> = eventChannel.receiveAsFlow()

    /**
     * These hold the raw records behind the displayed rows, looked up by id when a row is
     * selected.
     */
    internal var externalVideos = emptyList<Video>()
    internal var deviceVideos = emptyList<LocalVideo>()

    init {
        if (type == VideosType.EXTERNAL) {
            _uiStateFlow.update {
                it.copy(
                    infoMessage = resourcesProvider.getString(
                        R.string.minimum_search_key_hint_text,
                    ),
                )
            }
        }
    }

    fun onEvent(event: VideoBrowserAction) {
        Logger.Default.debug(
            "onEvent() called with: event = [$event]",
        )
        // Each action runs in its own coroutine on viewModelScope, so pending work is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                is VideoBrowserAction.SearchVideos -> {
                    val searchKey = event.query
                    // Cancellation of the previous load is requested before the new key is stored,
                    // so a search for an older key is stopped first.
                    loadJob?.cancel()
                    _uiStateFlow.update {
                        it.copy(
                            searchKey = searchKey,
                            infoMessage = "",
                        )
                    }
                    // Keys under three characters clear everything. For example, "ab" empties
                    // externalVideos and the rows and shows the hint, while "abc" starts a load.
                    if (searchKey.length < 3) {
                        externalVideos = emptyList()
                        _uiStateFlow.update {
                            it.copy(
                                isLoading = false,
                                resultList = emptyList(),
                                infoMessage = resourcesProvider.getString(
                                    R.string.minimum_search_key_hint_text,
                                ),
                            )
                        }
                    } else {
                        // The load runs as a separate child job stored in loadJob, so the next
                        // SearchVideos can cancel just this load.
                        val coroutine = MarkAsSentCoroutine(this@VideoBrowserViewModel, searchKey)
                        loadJob = viewModelScope.launch { coroutine.run() }
                    }
                }

                is VideoBrowserAction.SelectVideo -> {
                    val clipType: ClipType
                    val videoPath: String
                    val duration: Long
                    val videoThumbUrl: String
                    val exceedSize: Boolean

                    // The lookup follows the type fixed at construction, not anything in the
                    // event. An unknown id ends the coroutine without sending any effect.
                    when (type) {
                        VideosType.EXTERNAL -> {
                            val video = externalVideos.firstOrNull {
                                it.id == event.videoId
                            } ?: return@launch
                            clipType = ClipType.EXTERNAL
                            videoPath = video.videoUrl
                            duration = video.duration
                            videoThumbUrl = video.thumbUrl
                            // External videos carry no size flag, so only the duration check can
                            // reject them.
                            exceedSize = false
                        }

                        VideosType.DEVICE -> {
                            val video = deviceVideos.firstOrNull {
                                // Device ids are compared through the string form of the
                                // LocalVideo id, the same form toVideo uses for row ids.
                                it.id.toString() == event.videoId
                            } ?: return@launch
                            clipType = ClipType.DEVICE
                            videoPath = video.path.orEmpty()
                            duration = video.duration
                            videoThumbUrl = ""
                            exceedSize = video.exceedSize
                        }
                    }

                    // Duration is checked before size, in the same unit as remainingTime. For
                    // example, remainingTime 30000 with duration 45000 gives the duration error,
                    // even if the file is also too big.
                    if (duration > remainingTime) {
                        eventChannel.send(
                            VideoBrowserEffect.ShowError(
                                resourcesProvider.getString(R.string.video_duration_error_message),
                            ),
                        )
                    } else if (exceedSize) {
                        eventChannel.send(
                            VideoBrowserEffect.ShowError(
                                resourcesProvider.getString(R.string.video_size_error_message),
                            ),
                        )
                    } else {
                        eventChannel.send(
                            VideoBrowserEffect.SelectedVideo(
                                videoId = event.videoId,
                                videoPath = videoPath,
                                videoDuration = duration,
                                clipType = clipType,
                                videoThumbUrl = videoThumbUrl,
                            ),
                        )
                    }
                }

                VideoBrowserAction.ShowLocalVideos -> {
                    // The listener handles Progress, Result and Failure events from
                    // runWithProgress, which runs on Dispatchers.IO. The listener returns true
                    // only for a Result.
                    videoRepository.runWithProgress(
                        queue = Unit,
                        dispatcher = Dispatchers.IO,
                        listener = { event ->
                            when (event) {
                                is Progress -> {
                                    _uiStateFlow.update {
                                        it.copy(isLoading = true)
                                    }
                                }

                                is Result -> {
                                    // deviceVideos is assigned inside the update lambda. update
                                    // may rerun that lambda on contention, which only reassigns
                                    // the same list.
                                    _uiStateFlow.update {
                                        deviceVideos = event.value
                                        it.copy(
                                            isLoading = false,
                                            resultList = event.value.map { video -> video.toVideo() },
                                            infoMessage = if (event.value.isEmpty()) {
                                                resourcesProvider.getString(
                                                    R.string.no_video_found_error,
                                                )
                                            } else {
                                                ""
                                            },
                                        )
                                    }
                                }

                                is Failure -> {
                                    // A Failure changes no state; it logs the reason and sends the
                                    // no-videos text as an error effect.
                                    Logger.Default.error(event.reason)
                                    eventChannel.send(
                                        VideoBrowserEffect.ShowError(
                                            resourcesProvider.getString(
                                                R.string.no_video_found_error,
                                            ),
                                        ),
                                    )
                                }
                            }
                            return@runWithProgress (event is Result)
                        },
                    )
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Assisted parameters are matched by type, Long and VideosType, so this order may differ
         * from the constructor's.
         */
        fun create(
            remainingTime: Long,
            type: VideosType,
        ): VideoBrowserViewModel
    }

    /**
     * A device video as a picker row (as ApplyLocalVideosLambda builds it): checked, its file as thumbnail and URL,
     * the duration in seconds, and flagged when longer than remainingTime or already too big.
     */
    private fun LocalVideo.toVideo() = items.ItemModel(
        id = id.toString(),
        url = path,
        name = name,
        duration = (duration / 1000).toString(),
        exceedSize = duration > remainingTime || exceedSize,
        checked = true,
    )
}
