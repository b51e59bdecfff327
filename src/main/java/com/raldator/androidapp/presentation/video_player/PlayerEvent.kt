/*
 * Inputs to VideoPlayerViewModel.onEvent: load videos, record playback state, make a thumbnail at
 * a given position, or go back.
 */
package com.raldator.androidapp.presentation.video_player

sealed class PlayerEvent {
    data object GetVideos : PlayerEvent()
    class UpdatePlayback(val index: Int, val position: Long, val playing: Boolean) : PlayerEvent()
    class PlayVideo(val index: Int, val position: Long) : PlayerEvent()
    data object NavigateBack : PlayerEvent()
}
