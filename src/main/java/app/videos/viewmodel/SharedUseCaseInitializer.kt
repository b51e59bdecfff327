package app.videos.viewmodel

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.videos.ChangeFranchiseViewModel
import com.raldator.androidapp.presentation.videos.VideoShareAction
import functions.Action1

class SharedUseCaseInitializer(
    private val viewModel: ChangeFranchiseViewModel
) : Action1 {

    /**
     * options must be ResultCallbacks or the cast throws; the result is always Unit.
     */
    override fun invoke(options: Any?): Any? {
        val bindings = options as ResultCallbacks
        bindings.onValue = ShareVideoLambda(2, null)
        bindings.onError = VideoShareAction(viewModel, null)
        bindings.onProgress = ShareVideoResultHandler(3, null)
        return Unit
    }
}
