/*
 * Callable step that ignores its argument and sets isSendMessageLoading to true through an atomic
 * update of the view model's UI state.
 */
package tb

import com.raldator.androidapp.presentation.messages.MessagesViewModel
import kotlinx.coroutines.flow.update

class SendFileContinuation(
    private val viewModel: MessagesViewModel
) : suspend (Unit?) -> Unit {
    override suspend operator fun invoke(value: Unit?) {
        viewModel.uiStateFlow.update { it.copy(isSendMessageLoading = true) }
    }
}
