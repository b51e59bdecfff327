/*
 * Groups three callback roles in one function object chosen by kind. Two branches assign value,
 * error and progress handlers on a ResultCallbacks bound to a view model, and one forwards a Long
 * to a contact browser. target and arg are cast to the types the branch expects, so a wrong
 * pairing throws when invoked.
 */
package app.send_video.callbacks

import app.messages.callbacks.SendMessageCompletion
import app.messages.callbacks.SendMessageContinuation
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserEvent
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import com.raldator.androidapp.presentation.messages.SendMessageErrorHandler
import com.raldator.androidapp.presentation.send_video.SendInternalVideoCompletion
import com.raldator.androidapp.presentation.send_video.SendInternalVideoErrorHandler
import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

// kind 0 configures the send-video use case, kind 1 forwards a contact id, any other kind configures the send-message use case.
class SendVideoUseCaseHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Only the ResultCallbacks class is checked by this cast, because the Unit type
                // argument is erased.
                val callbacks = arg as ResultCallbacks<Unit>
                val viewModel = target as SendVideoViewModel
                callbacks.onValue = SendInternalVideoContinuation(viewModel)::invoke
                callbacks.onError = SendInternalVideoErrorHandler(viewModel)::invoke
                callbacks.onProgress = SendInternalVideoCompletion(viewModel)::invoke
                Unit
            }
            // arg must be a boxed Long; an Int or null here fails the cast.
            1 -> (target as ContactBrowserFragment).viewModel.onEvent(ContactBrowserEvent.ContactSelected(arg as Long))
            else -> {
                val callbacks = arg as ResultCallbacks<Unit>
                val viewModel = target as MessagesViewModel
                // Message sending uses the same three-slot pattern, with each handler bound to the
                // MessagesViewModel.
                callbacks.onValue = SendMessageContinuation(viewModel)::invoke
                callbacks.onError = SendMessageErrorHandler(viewModel)::invoke
                callbacks.onProgress = SendMessageCompletion(viewModel)::invoke
                Unit
            }
        }
    }
}
