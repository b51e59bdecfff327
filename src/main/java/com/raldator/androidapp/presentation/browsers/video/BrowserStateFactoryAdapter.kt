/*
 * Adapts the view model factory to ViewModelProvider.Factory, building the view model from the
 * held timestamp and videos type.
 */
package com.raldator.androidapp.presentation.browsers.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrowserStateFactoryAdapter(
    val factory: VideoBrowserViewModel.Factory,
    val videosType: VideoBrowserViewModel.VideosType,
    val timestamp: Long
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so every request returns the factory's view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(timestamp, videosType) as T
    }
}
