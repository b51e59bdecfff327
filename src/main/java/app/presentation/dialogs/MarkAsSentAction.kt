/*
 * Fills a ResultCallbacks with the WhatsApp mark-as-sent handlers of one SendByWhatsAppViewModel,
 * for a request whose value type is Unit.
 */
package app.presentation.dialogs

import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.markAsSentError
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.markAsSentCoroutine
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppViewModel
import app.usecase.ResultCallbacks

class MarkAsSentAction(
    val viewModel: SendByWhatsAppViewModel,
    val phoneNumber: String?,
    val message: String
) : (ResultCallbacks<Unit>) -> Unit {

    /**
     * Sets all three callbacks; only the progress handler gets the phone and message.
     */
    override fun invoke(builder: ResultCallbacks<Unit>) {
        // The value handler only sets the loading flag; see MarkAsSentStartCoroutine.
        builder.onValue = MarkAsSentStartCoroutine(viewModel)
        // Only the first error argument is passed on; the other two are dropped.
        builder.onError = { error, _, _ -> viewModel.markAsSentError(error) }
        builder.onProgress = { _, _ -> viewModel.markAsSentCoroutine(phoneNumber, message) }
    }
}
