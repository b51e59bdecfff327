/*
 * Holds the state and one-time effects of a dialog that posts a video to a social network with a
 * message the user writes. The UI sends every action to onEvent. Message edits update the state
 * flow, dismissing sends an effect through the channel, and posting runs the use case with the
 * current message. The video id and network name are fixed when the assisted factory creates the
 * view model.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.PostOnSocialUseCaseParams as PostOnSocialParams
import app.usecase.PostOnSocialUseCase
import app.usecase.runInContext
import app.videos.postonsocial.PostOnSocialDialogState
import app.videos.postonsocial.PostOnSocialUseCaseConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PostOnSocialDialogViewModel @AssistedInject constructor(
    @Assisted("videoId") private val videoId: String,
    @Assisted("socialMediaName") private val socialMediaName: String,
    private val postUseCase: PostOnSocialUseCase,
) : ViewModel() {
    @AssistedFactory
    interface PostOnSocialViewModelFactory {
        fun create(
            @Assisted("videoId") videoId: String,
            @Assisted("socialMediaName") socialMediaName: String,
        ): PostOnSocialDialogViewModel
    }

    /**
     * The dialog starts idle, with an empty message and no error, and the network name taken from
     * the constructor.
     */
    private val _state = MutableStateFlow(
        PostOnSocialDialogState(
            isLoading = false,
            socialMediaName = socialMediaName,
            message = "",
            errorMessage = null,
        )
    )
    val state = _state.asStateFlow()
    /**
     * Gives code in the same module write access to the state; the UI reads only the read-only
     * state above.
     */
    internal val mutableState get() = _state

    /**
     * A default Channel is a rendezvous, so send suspends until a collector takes the effect, and
     * receiveAsFlow gives each effect to only one collector.
     */
    private val _effectsFlow = Channel<PostOnSocialEffect>()
    val effectsFlow = _effectsFlow.receiveAsFlow()
    internal val effects get() = _effectsFlow

    fun onEvent(event: PostOnSocialEvent) {
        Timber.d("onEvent() called with: event = [$event]")
        // Each event runs in its own coroutine in viewModelScope, so a suspended send does not
        // block the caller, and pending work stops when the view model is cleared.
        viewModelScope.launch {
            when (event) {
                is PostOnSocialEvent.UpdateMessage -> {
                    _state.update {
                        it.copy(message = event.message)
                    }
                }
                PostOnSocialEvent.DismissClicked -> {
                    _effectsFlow.send(PostOnSocialEffect.Dismiss)
                }
                PostOnSocialEvent.PostClicked -> {
                    postOnSocialMedia()
                }
            }
        }
    }

    /**
     * The message is read from state when this runs, so it holds the latest edit applied before
     * the post click.
     */
    private suspend fun postOnSocialMedia() {
        postUseCase.runInContext(
            PostOnSocialParams(
                videoId = videoId,
                socialKind = socialMediaName,
                message = state.value.message,
            )
        ) {
            // Applies the config built from this view model to the same receiver before the
            // success handler is added.
            PostOnSocialUseCaseConfig(this@PostOnSocialDialogViewModel)(this)
            // On success: stop loading and report the social network that was posted to
            onSuccess { _, _ ->
                _state.update {
                    it.copy(isLoading = false)
                }
                _effectsFlow.send(
                    PostOnSocialEffect.PostOnSocialSuccess(
                        state.value.socialMediaName
                    )
                )
            }
        }
    }
}
