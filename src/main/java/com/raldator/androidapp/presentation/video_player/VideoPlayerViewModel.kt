/*
 * Drives the video player screen: onEvent handles each event in its own coroutine on
 * viewModelScope and either updates the VideoPlayerState flow or sends one-off ThumbnailResult
 * effects. Before the video list is published to the state, loading fills in any missing
 * durations. Confirming depends on the player type. It either sends a confirm effect, or pauses
 * playback and asks the thumbnail use case to cut a frame at the current position into the output
 * directory. Success or failure of that step is reported as an effect.
 */
package com.raldator.androidapp.presentation.video_player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.usecase.CreateThumbnailParams
import app.usecase.CreateThumbnailUseCase
import app.usecase.MediaConverterHolder
import app.usecase.PreferencesHolder
import app.usecase.runInContext
import app.video.player.VideoPlayerState
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    private val durationReader: MediaConverterHolder,
    private var videos: List<VideoPathInfo>,
    private val confirmMode: Boolean,
    videoPlayerType: VideoPlayerType,
    private val outputDirectory: String,
    preferencesHolder: PreferencesHolder,
    private val thumbnailCreator: CreateThumbnailUseCase,
) :
    ViewModel() {
    /**
     * Starts in the loading state, and isLandscape follows confirmMode. Observers read uiState,
     * the read-only view of this flow.
     */
    val state = MutableStateFlow(
        VideoPlayerState(
            isLoading = true,
            isLandscape = confirmMode,
            videoPlayerType = videoPlayerType
        )
    )
    val uiState = state.asStateFlow()
    /**
     * A default Channel has no buffer, so each send suspends the handling coroutine until a
     * collector of effectsFlow takes the value. receiveAsFlow hands each effect to only one
     * collector.
     */
    internal val effects = Channel<ThumbnailResult>()
    val effectsFlow = effects.receiveAsFlow()
    /**
     * Read once at construction, so later changes to the recording preferences do not reach
     * thumbnails made by this instance.
     */
    private val quality: VideoQuality = preferencesHolder.preferencesManager.recordingPreferences.value.videoQuality

    fun onEvent(event: PlayerEvent) {
        Logger2.d("onEvent() called with: event = [$event]")
        // Forwarding branches call onEvent again, so a forwarded event runs in a further coroutine
        // rather than inline.
        viewModelScope.launch {
            when (event) {
                PlayerEvent.GetVideos -> loadDurations()
                VideoPlayerEvent.InitializePlayer -> loadDurations()
                // A player error only clears the loading flag and sends no effect.
                VideoPlayerEvent.PlayerError -> state.update { it.copy(isLoading = false) }
                is VideoPlayerEvent.SaveCurrentPlaybackAndPause -> onEvent(
                    PlayerEvent.UpdatePlayback(event.currentWindowIndex, event.currentPosition, event.playWhenReady)
                )
                // Confirming a recording returns it; picking a thumbnail makes one from the shown frame.
                is VideoPlayerEvent.ConfirmVideoPlayer -> when (state.value.videoPlayerType) {
                    VideoPlayerType.CONFIRM_VIDEO -> effects.send(ThumbnailResult.ConfirmVideo)
                    // Passes the confirmed index and position on as a PlayVideo event, which makes
                    // the thumbnail.
                    VideoPlayerType.SELECT_THUMBNAIL -> onEvent(PlayerEvent.PlayVideo(event.index, event.position))
                    VideoPlayerType.JUST_PLAYER -> Unit
                }
                PlayerEvent.NavigateBack -> {
                    effects.send(ThumbnailResult.NavigateBack)
                }

                is PlayerEvent.UpdatePlayback -> {
                    state.update {
                        it.copy(
                            isPlaying = event.playing,
                            playbackMediaIndex = event.index,
                            playbackPosition = event.position
                        )
                    }
                }

                is PlayerEvent.PlayVideo -> {
                    // Sent before any work so playback stops first. event.index must be within
                    // videos, or the lookup below throws.
                    effects.send(ThumbnailResult.PauseVideo)
                    val path = videos[event.index].path
                    // With a blank output directory, nothing is created and the pause effect is
                    // the only result.
                    if (outputDirectory.isNotBlank()) {
                        state.update { it.copy(isCreatingThumbnail = true) }
                        val params = CreateThumbnailParams(
                            path,
                            outputDirectory,
                            quality,
                            confirmMode,
                            event.position
                        )
                        thumbnailCreator.runInContext(params) {
                                // The path produced by the use case goes out as a success effect.
                                onSuccess { thumbPath, _ ->
                                    effects.send(ThumbnailResult.CreateThumbnailSuccess(thumbPath))
                                }
                                // Error details are ignored. The creating flag is cleared before
                                // the error effect is sent.
                                onError { _, _, _ ->
                                    state.update { it.copy(isCreatingThumbnail = false) }
                                    effects.send(ThumbnailResult.CreateThumbnailError)
                                }
                        }
                    }

                }
            }
        }
    }

    /**
     * Only durations of 0 or less are re-read from the file. Entries with a positive duration are
     * kept as they are.
     */
    private suspend fun loadDurations() {
        // Example: durations [5000, 0] re-read only the second entry. If the reader returns 3000,
        // the list is published. If it returns 0, the error path runs.
        if (videos.any { it.duration <= 0 }) {
            state.update { it.copy(isLoading = true) }
            // videos is replaced by the refreshed list, so a later load only re-reads entries that
            // are still at 0 or less.
            videos = videos.map { video ->
                if (video.duration <= 0L) {
                    val duration = durationReader.mediaConverterTools.getDuration(video.path)
                    // Rebuilt with the same path and type and the newly read duration.
                    VideoPathInfo(video.path, duration, video.type)
                } else
                    video
            }
            // If any duration is still 0 or less, isLoading stays true and no list is published. The error
            // effect is sent before navigating back.
            val error = videos.any { it.duration <= 0L }
            if (error) {
                effects.send(ThumbnailResult.GetVideosError)
                effects.send(ThumbnailResult.NavigateBack)
                return
            }
        }
        // Reached when every duration is positive, whether or not any of them were re-read.
        state.update { it.copy(isLoading = false, videoPathInfoList = videos) }
    }

    /**
     * VideoPlayerViewModelFactory calls create with the screen values it holds. The duration
     * reader, preferences and thumbnail use case come from whatever implements this interface.
     */
    interface ViewModelFactory {
        fun create(
            videoPlayerType: VideoPlayerType,
            outputDirectory: String,
            videos: List<VideoPathInfo>,
            confirmMode: Boolean,
        ): VideoPlayerViewModel
    }
}
