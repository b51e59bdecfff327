/*
 * After a video update resumes, flags the send-video form as loading, keeping its other fields.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

internal class UpdateVideoContinuation(
    private val viewModel: SendVideoViewModel,
) {

    suspend operator fun invoke(result: Unit?) {
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(isLoading = true)
    }
}
