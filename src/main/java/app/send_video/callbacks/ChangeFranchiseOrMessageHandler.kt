/*
 * Acts as a one-argument function whose meaning is fixed by kind at construction. target and arg
 * must match that kind, or the casts throw ClassCastException when it is invoked.
 */
package app.send_video.callbacks

import app.model.Franchise
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.send_video.SetFranchiseErrorHandler
import com.raldator.androidapp.presentation.send_video.SetFranchiseHandler
import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

// kind 0 configures the change-franchise use case callbacks; any other kind forwards an index to the messages screen.
class ChangeFranchiseOrMessageHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The generic parameter is not checked at runtime, so only the ResultCallbacks
                // type itself is verified here.
                val callbacks = arg as ResultCallbacks<Franchise>
                val viewModel = target as SendVideoViewModel
                // Each slot gets a new wrapper bound to the same view model, so value, error and
                // progress all report back to it.
                callbacks.onValue = SetFranchiseContinuation(viewModel)::invoke
                callbacks.onError = SetFranchiseErrorHandler(viewModel)::invoke
                callbacks.onProgress = SetFranchiseHandler(viewModel)::invoke
                Unit
            }

            else -> (target as MessagesFragment).viewModel.onEvent(MessagesEvent.RecordRequestVideo(arg as Int))
        }
    }
}
