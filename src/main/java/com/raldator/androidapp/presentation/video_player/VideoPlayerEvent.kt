package com.raldator.androidapp.presentation.video_player

/** The player events that the fragment sends. */
sealed class VideoPlayerEvent : PlayerEvent() {
    data object InitializePlayer : VideoPlayerEvent()
    data object PlayerError : VideoPlayerEvent()
    class SaveCurrentPlaybackAndPause(val currentWindowIndex: Int, val currentPosition: Long, val playWhenReady: Boolean) : VideoPlayerEvent()
    /** The result button: index and position of the frame shown when it was pressed. */
    class ConfirmVideoPlayer(val index: Int, val position: Long) : VideoPlayerEvent()
}
