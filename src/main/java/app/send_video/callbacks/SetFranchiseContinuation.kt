/*
 * Sets isLoading on the send-video form when resumed; the franchise argument is not read.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.send_video.SendVideoViewModel
import app.model.Franchise
import kotlinx.coroutines.flow.update

internal class SetFranchiseContinuation(
    private val viewModel: SendVideoViewModel,
) {

    suspend operator fun invoke(
        franchise: Franchise?,
    ) {
        // update applies the copy atomically, even if other code writes the flow at the same time.
        viewModel.formStateFlow.update { it.copy(isLoading = true) }
    }
}
