/*
 * Acts as a function that fills a ResultCallbacks<Unit> for the share request. Of its three
 * handlers, only the error one, VideoShareAction, receives the view model; the value and progress
 * handlers are built with no arguments.
 */
package app.videos.viewmodel

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.videos.ChangeFranchiseViewModel
import com.raldator.androidapp.presentation.videos.VideoShareAction
import functions.Action1

class SharedUseCaseInitializer(
    private val viewModel: ChangeFranchiseViewModel
) : (ResultCallbacks<Unit>) -> Unit {

    /**
     * Sets the three callbacks of the share request on options.
     */
    override fun invoke(options: ResultCallbacks<Unit>) {
        val bindings = options
        bindings.onValue = ShareVideoLambda()
        bindings.onError = VideoShareAction(viewModel)
        bindings.onProgress = ShareVideoResultHandler()
    }
}
