package app.presentation.dialogs

import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.MarkAsSentErrorCoroutine
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.MarkAsSentProgressCoroutine
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppViewModel
import app.usecase.ResultCallbacks

class MarkAsSentAction(
    val viewModel: SendByWhatsAppViewModel,
    val videoId: String,
    val customerPhone: String
) : (ResultCallbacks) -> Unit {

    /**
     * Sets all three callbacks; only the progress handler gets the video id and phone.
     */
    override fun invoke(builder: ResultCallbacks) {
        builder.onValue = MarkAsSentCoroutine(viewModel)
        builder.onError = MarkAsSentErrorCoroutine(viewModel)
        builder.onProgress = MarkAsSentProgressCoroutine(viewModel, videoId, customerPhone)
    }
}
