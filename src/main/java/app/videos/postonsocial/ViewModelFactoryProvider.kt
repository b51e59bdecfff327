/*
 * Builds a new ViewModelProviderFactory on each call from the dialog's viewModelFactory and the
 * videoId and socialMediaName in its navArgs.
 */
package app.videos.postonsocial

import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialog
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.ViewModelProviderFactory

class ViewModelFactoryProvider(private val component: PostOnSocialDialog): () -> ViewModelProviderFactory {
    override fun invoke(): ViewModelProviderFactory = ViewModelProviderFactory(component.viewModelFactory,component.navArgs.videoId,component.navArgs.socialMediaName)
}
