/*
 * Wires a use case's result callbacks to the dialog view model's state.
 */
package app.videos.postonsocial

import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialogViewModel
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostSuccessCoroutine
import kotlinx.coroutines.flow.update
import app.usecase.ResultCallbacks

class PostOnSocialUseCaseConfig(private val viewModel: PostOnSocialDialogViewModel): (ResultCallbacks<Unit>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        // A value marks loading and clears any earlier error, and each update applies copy
        // atomically to the current state.
        callbacks.onValue = {
            viewModel.mutableState.update {
                it.copy(isLoading = true,errorMessage = null)
            }
        }
        // Ends loading and stores the error's message, which may itself be null. The other two
        // callback arguments are ignored.
        callbacks.onError = { error,_,_ ->
            viewModel.mutableState.update {
                it.copy(isLoading = false,errorMessage = error.message)
            }
        }
        callbacks.onProgress = PostSuccessCoroutine(viewModel)
    }
}
