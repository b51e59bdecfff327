package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

import kotlinx.coroutines.flow.update

/**
 * A finished post: loading ends, then the success effect names the social network posted to.
 */
class PostSuccessCoroutine(
    private val viewModel: PostOnSocialDialogViewModel,
) : suspend (Unit, Boolean) -> Unit {
    override suspend fun invoke(result: Unit, isCached: Boolean) {
        viewModel.mutableState.update { it.copy(isLoading = false) }
        viewModel.effects.send(PostOnSocialEffect.PostOnSocialSuccess(viewModel.state.value.socialMediaName))
    }
}
