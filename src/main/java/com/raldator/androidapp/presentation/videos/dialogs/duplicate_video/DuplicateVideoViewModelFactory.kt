package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates DuplicateVideoViewModel instances for a given video id
 */
class DuplicateVideoViewModelFactory(
    private val factory: DuplicateVideoViewModel.AssistedFactory,
    private val videoId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       // Every modelClass gets a DuplicateVideoViewModel built for this factory's fixed videoId.
       return factory.create(videoId) as T
    }
}
