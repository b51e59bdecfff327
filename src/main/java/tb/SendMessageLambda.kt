package tb

import app.model.Message
import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.messages.GetMessagesCollector
import com.raldator.androidapp.presentation.messages.MessagesViewModel

/**
 * The callbacks of the conversation load (GetMessagesCollector): the loading flag when it starts,
 * each delivered list mapped to the screen's rows, an error dialog on failure.
 */
internal class SendMessageLambda(
    private val viewModel: MessagesViewModel
) : (ResultCallbacks<List<Message>>) -> Unit {
    override fun invoke(callbacks: ResultCallbacks<List<Message>>) {
        callbacks.onValue = GetMessagesCollector.UpdateLoadingState(viewModel)::invoke
        callbacks.onError = GetMessagesCollector.ShowGetMessagesError(viewModel)::invoke
        callbacks.onSuccess = GetMessagesCollector.MapMessagesToUi(viewModel)::invoke
    }
}
