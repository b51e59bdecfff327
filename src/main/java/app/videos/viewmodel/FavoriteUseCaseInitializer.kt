package app.videos.viewmodel

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.videos.ChangeFranchiseViewModel
import com.raldator.androidapp.presentation.videos.VideoFavoriteAction
import functions.Action1

class FavoriteUseCaseInitializer(
    private val viewModel: ChangeFranchiseViewModel,
    private val videoId: String
) : Action1 {

    /**
     * options must be ResultCallbacks or the cast throws; all three callbacks are bound to this
     * videoId.
     */
    override fun invoke(options: Any?): Any? {
        val bindings = options as ResultCallbacks
        bindings.onValue = FavoriteAddAction(viewModel, videoId, null)
        bindings.onError = VideoFavoriteAction(viewModel, videoId, null)
        bindings.onProgress = FavoriteRemoveAction(viewModel, videoId, null)
        return Unit
    }
}
