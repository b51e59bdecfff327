package app.videos.viewmodel

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.videos.ChangeFranchiseViewModel
import com.raldator.androidapp.presentation.videos.VideoFavoriteAction
import functions.Action1

class FavoriteUseCaseInitializer(
    private val viewModel: ChangeFranchiseViewModel,
    private val videoId: String
) : (ResultCallbacks<Unit>) -> Unit {

    /**
     * Sets the three callbacks of the favourite request on options, all bound to this
     * videoId.
     */
    override fun invoke(options: ResultCallbacks<Unit>) {
        val bindings = options
        bindings.onValue = FavoriteAddAction(viewModel, videoId)
        bindings.onError = VideoFavoriteAction(viewModel, videoId)
        bindings.onProgress = FavoriteRemoveAction(viewModel, videoId)
    }
}
