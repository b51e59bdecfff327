/*
 * Fetches message templates through the repository's remote source and returns its Result as is;
 * MessageTemplatesMapper can turn the payload into templates.
 */
package app.data.flows

import app.model.Result
import app.remote.FetchMessageTemplatesAction
import com.raldator.androidapp.data.raw.MessageTemplateResponse

class MessageTemplatesRequest(
    private val repository: MessagesRepositoryImpl
) {
    suspend operator fun invoke(): Result<MessageTemplateResponse> {
        val source = repository.messageRemoteSource
        return source.getResourceResult(FetchMessageTemplatesAction(source))
    }
}
