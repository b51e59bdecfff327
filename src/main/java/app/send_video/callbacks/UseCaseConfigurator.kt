/*
 * Fills the three slots of a ResultCallbacks<Unit> with handlers bound to a view model, picked by
 * the kind code. Kind 0 installs the update-video handlers of a send-video view model. Any other
 * kind installs the auto-bio report handlers of a messages view model.
 */
package app.send_video.callbacks

import androidx.lifecycle.ViewModel
import tb.SendAutoBioReportContinuation
import tb.SendAutoBioReportErrorHandler
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import com.raldator.androidapp.presentation.messages.SendAutoBioErrorHandler
import com.raldator.androidapp.presentation.send_video.SendVideoViewModel
import com.raldator.androidapp.presentation.send_video.UpdateVideoCompletion
import com.raldator.androidapp.presentation.send_video.UpdateVideoErrorHandler

internal class UseCaseConfigurator(
    private val viewModel: ViewModel,
    private val kind: Int,
) : Action1 {

    override operator fun invoke(
        p1: Any?,
    ): Any? {
        // The cast comes before the branch, so a wrong p1 type fails for every kind; the Unit type
        // argument is not checked at runtime.
        val infra = p1 as ResultCallbacks<Unit>
        when (kind) {
            0 -> {
                // viewModel must be a SendVideoViewModel whenever kind is 0, or this cast throws.
                val sendVideoViewModel =viewModel as SendVideoViewModel
                infra.onValue = UpdateVideoContinuation(sendVideoViewModel)::invoke
                infra.onError = UpdateVideoErrorHandler(sendVideoViewModel)::invoke
                infra.onProgress = UpdateVideoCompletion(sendVideoViewModel)::invoke
            }
            else -> {
                val messagesViewModel =viewModel as MessagesViewModel
                infra.onValue = SendAutoBioReportContinuation(messagesViewModel)::invoke
                infra.onError = SendAutoBioErrorHandler(messagesViewModel)::invoke
                infra.onProgress = SendAutoBioReportErrorHandler(messagesViewModel)::invoke
            }
        }
        return Unit
    }
}
