/*
 * Plays one or more video clips with ExoPlayer, drives its views from a view model's state flow,
 * and reacts to one-shot effects by showing toasts, returning results and navigating back. The
 * player is built in onCreate before any view exists, and onCreateView builds the binding by hand
 * and attaches that player to it. Coroutines started in onCreate collect state and effects only
 * while the fragment is at least STARTED, which comes after the view exists, so they can use the
 * binding. Player callbacks, button taps and lifecycle pauses are sent to the view model as
 * events. State decides loaders, buttons, which control view is used and, once, the media source.
 * Views drop their player references in onDestroyView, while the player itself lives until
 * onDestroy releases it.
 */
package com.raldator.androidapp.presentation.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import dagger.hilt.android.AndroidEntryPoint
import databinding.AcitivityVideoPlayerBinding
import extensions.applySystemBarStyle
import extensions.setResultParcelable as sendResult
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import app.video.player.VideoPlayerViewModelInitializer

/**
 * Registered on the player as a listener so playback errors reach onPlayerError, alongside the
 * separate playerListener that handles track changes.
 */
@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment(), Player.Listener {

    /**
     * Injected by Hilt; the view model below is created through the factory producer, which
     * receives this fragment.
     */
    @Inject
    lateinit var viewModelFactory: VideoPlayerViewModel.ViewModelFactory

    val viewModel: VideoPlayerViewModel by viewModels(
        factoryProducer = VideoPlayerViewModelInitializer(this),
    )

    private lateinit var binding: AcitivityVideoPlayerBinding

    /**
     * Created in onCreate, so onCreateView and every collector can rely on it; reading it before
     * onCreate throws.
     */
    lateinit var player: ExoPlayer

    /**
     * Reassigned on each non-empty state emission to whichever of the two control views matches
     * the clip count.
     */
    private lateinit var controlView: PlayerControlView

    override val screenName = "PLAYER"

    /**
     * Picks how the video fits its frame each time the tracks change, which includes moving to
     * another clip of the playlist.
     */
    private val playerListener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            val videosInfo = viewModel.state.value.videosInfo
            // Indexes the state list by the player's item index, which assumes the playlist was
            // built with one item per entry in the same order; an index outside the list throws.
            val currentVideo = videosInfo[player.currentMediaItemIndex]

            // Example: an APP clip in landscape fixes the height, in portrait it fixes the width,
            // and any other clip type is fitted whole.
            val aspectRatioMode = if (currentVideo.type == ClipType.APP) {
                when (viewModel.state.value.isLandscape) {
                    true -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    false -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }

            binding.videoView.resizeMode = aspectRatioMode
        }
    }

    /**
     * Logs the error, shows a generic message and lets the view model react to the failure.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error, "onPlayerError: ${error.message}")
        Toast.makeText(
            context,
            com.raldator.androidapp.R.string.common_something_went_wrong,
            Toast.LENGTH_LONG
        ).show()
        viewModel.onEvent(VideoPlayerEvent.PlayerError)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultBtn.setOnClickListener {
            // Sends the clip index and the position within that clip in milliseconds, so the view
            // model knows exactly where the user confirmed.
            viewModel.onEvent(VideoPlayerEvent.ConfirmVideoPlayer(player.currentMediaItemIndex, player.currentPosition))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView so that recreated views reuse the same player and
        // its playlist.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            addListener(playerListener)
            addListener(this@VideoPlayerFragment)
            // Playback starts by itself as soon as the prepared media is ready.
            playWhenReady = true
        }
        // Sent once per fragment creation, before collection starts, so the first collected state
        // can already reflect the request.
        viewModel.onEvent(VideoPlayerEvent.InitializePlayer)
        lifecycleScope.launch {
            // Both collectors are cancelled when the fragment drops below STARTED and restarted
            // when it comes back; state exposes a value, so a new collection begins from the
            // current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collectLatest { state ->
                        binding.initialLoader.isVisible = state.isLoading
                        binding.previewLoader.isVisible = state.editingVideo
                        binding.previewActions.isVisible = state.editingVideo

                        binding.videoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // A landscape state gives the video a 16:9 frame, any other state a
                            // square one.
                            dimensionRatio = if (state.isLandscape) "16:9" else "1"
                        }

                        // FULLSCREEN shows the result button as soon as loading ends, even while
                        // editing; RESUME also hides it and the resume text while editing; NO_DATA
                        // hides both.
                        when (state.playlistDurationResume) {
                            PlaylistDurationResume.FULLSCREEN -> {
                                binding.resultBtn.isVisible = !state.isLoading
                                binding.resume.isVisible = false
                            }
                            PlaylistDurationResume.RESUME -> {
                                binding.resultBtn.isVisible = !state.isLoading && !state.editingVideo
                                binding.resume.isVisible = !state.isLoading && !state.editingVideo
                            }
                            PlaylistDurationResume.NO_DATA -> {
                                binding.resultBtn.isVisible = false
                                binding.resume.isVisible = false
                            }
                        }

                        if (state.videosInfo.isNotEmpty()) {
                            // The unused control view is made invisible rather than gone, so it
                            // keeps its place in the layout.
                            if (state.videosInfo.size == 1) {
                                binding.controlViewSingle.visibility = android.view.View.VISIBLE
                                binding.controlViewMultiple.isInvisible = true
                                controlView = binding.controlViewSingle
                            } else {
                                binding.controlViewMultiple.visibility = android.view.View.VISIBLE
                                binding.controlViewSingle.isInvisible = true
                                controlView = binding.controlViewMultiple
                            }
                            controlView.player = player
                            // Controls stay hidden while a preview is being edited or data is
                            // loading, so the user cannot seek then.
                            controlView.isInvisible = state.editingVideo || state.isLoading

                            // The media is only set up once, while the player has nothing loaded
                            if (player.currentTimeline.windowCount == 0) {
                                val dataSourceFactory = DefaultDataSource.Factory(requireContext())

                                // A single external clip is played whole; any other list clips
                                // each entry to its duration and chains them.
                                val mediaSource = if (state.videosInfo.size == 1 && state.videosInfo.last().type == ClipType.EXTERNAL) {
                                    ProgressiveMediaSource.Factory(dataSourceFactory)
                                        .createMediaSource(
                                            MediaItem.fromUri(state.videosInfo.last().path.toUri())
                                        )
                                } else {
                                    // Shows one time bar spanning all chained clips instead of
                                    // only the current one.
                                    controlView.setShowMultiWindowTimeBar(true)
                                    val segmentedSources = state.videosInfo.map { video ->
                                        val mediaItem = if (video.type == ClipType.EXTERNAL) {
                                            // External paths are parsed as URI strings, others are
                                            // treated as local file paths.
                                            video.path.toUri()
                                        } else {
                                            File(video.path).toUri()
                                        }
                                        // Takes a duration in microseconds: a duration value of
                                        // 2500 becomes 2,500,000 µs, which is 2.5 s.
                                        ClippingMediaSource(
                                            ProgressiveMediaSource.Factory(dataSourceFactory)
                                                .createMediaSource(
                                                    MediaItem.fromUri(mediaItem)
                                                ),
                                            1000 * video.duration
                                        )
                                    }.toTypedArray()
                                    ConcatenatingMediaSource(*segmentedSources)
                                }
                                player.setMediaSource(mediaSource)
                                // Preparing after setting the source starts loading; with
                                // playWhenReady set, playback begins once ready.
                                player.prepare()
                            }
                        }
                    }
                }
                launch {
                    // Runs beside the state collector, so effects are handled even while states
                    // keep arriving.
                    viewModel.effectsFlow.collect { sideEffect ->
                        Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            ThumbnailResult.PauseVideo -> {
                                player.pause()
                            }

                            ThumbnailResult.GetVideosError -> {
                                Timber.e("onPlayerError: Error getting videos duration")
                                Toast.makeText(
                                    context,
                                    com.raldator.androidapp.R.string.common_something_went_wrong,
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            ThumbnailResult.CreateThumbnailError -> {
                                Toast.makeText(
                                    requireContext(),
                                    com.raldator.androidapp.R.string.videopreview_compiler_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            is ThumbnailResult.CreateThumbnailSuccess -> {
                                // The result is stored under this key before the screen is popped,
                                // so the previous destination can read it.
                                sendResult(
                                    VideoPlayerResult.SelectedPreview(
                                        thumbPath = sideEffect.thumbPath
                                    ),
                                    "VIDEO_PLAYER_RESULT"
                                )
                                // Leaves the player screen once the chosen thumbnail path has been
                                // returned.
                                findNavController().popBackStack()
                            }

                            ThumbnailResult.NavigateBack -> {
                                findNavController().popBackStack()
                            }

                            ThumbnailResult.ConfirmVideo -> {
                                // Returns a plain confirmation, then leaves the screen the same
                                // way.
                                sendResult(VideoPlayerResult.ConfirmVideo, "VIDEO_PLAYER_RESULT")
                                findNavController().popBackStack()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up and a missing one fails with its resource name.
        val view = inflater.inflate(R.layout.acitivity_video_player, container, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val resultBtn = ViewBindings.findChildViewById<Button>(view, R.id.result_btn)
            ?: missingView(R.id.result_btn)
        val controlViewMultiple = ViewBindings.findChildViewById<PlayerControlView>(view, R.id.control_view_multiple)
            ?: missingView(R.id.control_view_multiple)
        val controlViewSingle = ViewBindings.findChildViewById<PlayerControlView>(view, R.id.control_view_single)
            ?: missingView(R.id.control_view_single)
        val videoView = ViewBindings.findChildViewById<StyledPlayerView>(view, R.id.video_view)
            ?: missingView(R.id.video_view)
        val initialLoader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.initial_loader)
            ?: missingView(R.id.initial_loader)
        val previewLoader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.preview_loader)
            ?: missingView(R.id.preview_loader)
        val resume = ViewBindings.findChildViewById<TextView>(view, R.id.resume)
            ?: missingView(R.id.resume)
        val previewActions = ViewBindings.findChildViewById<TextView>(view, R.id.preview_actions)
            ?: missingView(R.id.preview_actions)

        // The root must be a ConstraintLayout, or the cast throws.
        binding = AcitivityVideoPlayerBinding(
            view as ConstraintLayout,
            resultBtn,
            controlViewMultiple,
            controlViewSingle,
            videoView,
            initialLoader,
            previewLoader,
            resume,
            previewActions
        )
        // Safe to attach here because onCreate has already built the player.
        binding.videoView.player = player
        return binding.root
    }

    // Up to API 23 playback is paused in onPause, on later versions in onStop
    override fun onPause() {
        if (Util.SDK_INT <= 23) {
            binding.videoView.onPause()
            // Up to API 23 this runs on pause; later versions skip it here and run it in onStop.
            savePlaybackStateAndPause()
        }
        super.onPause()
    }

    override fun onStop() {
        // Undoes the system bar style applied in onResume.
        applySystemBarStyle(false)
        if (Util.SDK_INT > 23) {
            binding.videoView.onPause()
            savePlaybackStateAndPause()
        }
        super.onStop()
    }

    private fun savePlaybackStateAndPause() {
        // isPlaying is captured before the pause below, so it records whether playback was
        // running.
        viewModel.onEvent(
            VideoPlayerEvent.SaveCurrentPlaybackAndPause(
                currentWindowIndex = player.currentMediaItemIndex,
                currentPosition = player.currentPosition,
                playWhenReady = player.isPlaying
            )
        )
        // Pausing only after the capture keeps the saved flag from always being false.
        player.pause()
    }

    override fun onDestroyView() {
        // Views release the player here because it outlives them and is released only in
        // onDestroy.
        binding.videoView.player = null
        binding.controlViewSingle.player = null
        binding.controlViewMultiple.player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        player.stop()
        // After release the player cannot be used again; a new fragment instance builds its own.
        player.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, which switches the style back off.
        applySystemBarStyle(true)
    }
}
