/*
 * Sets the loading flag in a SendByWhatsAppViewModel's state when invoked.
 */
package app.presentation.dialogs

import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppViewModel
import kotlinx.coroutines.flow.update

class MarkAsSentStartCoroutine(
    val viewModel: SendByWhatsAppViewModel
) : suspend (Unit?) -> Unit {

    /** Handles onValue, which runs when the request starts. */
    override suspend fun invoke(value: Unit?) {
        // update applies copy atomically, leaving other state fields unchanged.
        viewModel._state.update { it.copy(isLoading = true) }
    }
}
