/*
 * Adapts VideoPlayerViewModel.ViewModelFactory to ViewModelProvider.Factory. It holds the screen
 * arguments and passes them to create, ignores modelClass, and casts the result to T without a
 * check.
 */
package com.raldator.androidapp.presentation.video_player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raldator.androidapp.domain.entity.VideoPathInfo

class VideoPlayerViewModelFactory(
    private val factory: VideoPlayerViewModel.ViewModelFactory,
    private val videos: List<VideoPathInfo>,
    private val confirmMode: Boolean,
    private val videoPlayerType: VideoPlayerType,
    private val outputDirectory: String,
    ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(videoPlayerType, outputDirectory, videos, confirmMode) as T
    }
}
