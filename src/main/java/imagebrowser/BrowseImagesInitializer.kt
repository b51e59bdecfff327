/*
 * Wires the device-images query's callbacks into ImageBrowserViewModel's state, so the picker's
 * loading flag and rows follow the query.
 */
package imagebrowser

import app.model.LocalImage
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.browsers.image.GetImagesListErrorContinuation
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserViewModel
import kotlinx.coroutines.flow.update

/**
 * The callbacks of the device-images query: loading while it runs, the error (GetImagesListErrorContinuation), then
 * the images, none selected.
 */
class BrowseImagesInitializer(private val viewModel: ImageBrowserViewModel) : (ResultCallbacks<List<LocalImage>>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<List<LocalImage>>) {
        // Only the flag changes here; rows already shown stay until the next delivery replaces
        // them.
        callbacks.onValue = { _ -> viewModel.state.update { it.copy(isLoading = true) } }
        // A null image list reaches the error continuation as an empty one.
        callbacks.onError = { error, images, done -> GetImagesListErrorContinuation(viewModel)(error, images.orEmpty(), done) }
        // Keeps the raw images on the view model and rebuilds the rows from them, with the file
        // path serving as the thumbnail too; each delivery clears every selection.
        callbacks.onProgress = { images, _ ->
            viewModel.images = images
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    items = images.map { image ->
                        ImageBrowserViewEntity(image.id, image.path, image.path, image.name, isSelected = false)
                    },
                )
            }
        }
    }
}
