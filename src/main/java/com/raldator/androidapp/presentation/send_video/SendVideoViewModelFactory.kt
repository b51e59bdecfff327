/*
 * Gives the lifecycle library a factory that builds the send-video view model through the assisted
 * factory with the stored video info, whatever model class is requested.
 */
package com.raldator.androidapp.presentation.send_video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raldator.androidapp.domain.entity.SendVideoInfo

class SendVideoViewModelFactory(
    private val assistedFactory: SendVideoViewModel.Factory,
    private val videoInfo: SendVideoInfo
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        assistedFactory.create(videoInfo) as T
}
