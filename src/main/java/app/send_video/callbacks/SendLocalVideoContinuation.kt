/*
 * On resumption, writes an unchanged copy of the send-video form state back into its flow.
 */
package app.send_video.callbacks

import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

internal class SendLocalVideoContinuation(
    private val viewModel: SendVideoViewModel,
) {

    suspend operator fun invoke(result: Unit?) {
        viewModel.formStateFlow.value = viewModel.formStateFlow.value.copy()
    }
}
