/*
 * Marks the send-video form as loading when resumed, ignoring the Unit result it receives.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

// ─── SendVideoViewModel method callbacks ─────────────────────────────────────

internal class SendInternalVideoContinuation(
    private val viewModel: SendVideoViewModel,
) {

    suspend operator fun invoke(result: Unit?) {
        // copy keeps every other form field as it is.
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy(isLoading = true)
    }
}
