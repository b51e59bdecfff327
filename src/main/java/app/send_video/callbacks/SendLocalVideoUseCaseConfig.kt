/*
 * Wires the result callbacks of the local-video send use case to one SendVideoViewModel, giving
 * value, error and progress each a new handler bound to it. Calling it again on the same callbacks
 * replaces the earlier assignments.
 */
package app.send_video.callbacks

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.send_video.SendLocalVideoCompletion
import com.raldator.androidapp.presentation.send_video.SendLocalVideoErrorHandler
import com.raldator.androidapp.presentation.send_video.SendVideoViewModel

class SendLocalVideoUseCaseConfig(val viewModel: SendVideoViewModel) : (ResultCallbacks<Unit>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<Unit>) {
        callbacks.onValue = SendLocalVideoContinuation(viewModel)::invoke
        callbacks.onError = SendLocalVideoErrorHandler(viewModel)::invoke
        callbacks.onProgress = SendLocalVideoCompletion(viewModel)::invoke
    }
}
