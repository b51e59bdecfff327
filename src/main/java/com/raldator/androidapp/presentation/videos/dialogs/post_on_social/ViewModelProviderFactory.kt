/*
 * Lets ViewModelProvider build the dialog view model through the assisted factory.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(
    private val factory: PostOnSocialDialogViewModel.PostOnSocialViewModelFactory,
    private val videoId: String,
    private val socialMediaName: String,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and returns a model for the video and network given here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(videoId, socialMediaName) as T
    }
}
