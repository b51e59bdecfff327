/*
 * Fetches the messages of one conversation, by id, through the repository's remote source,
 * returning the raw Result without any mapping.
 */
package app.data.flows

import app.model.Result
import app.remote.FetchMessagesAction
import com.raldator.androidapp.data.raw.MessagesResponse

class MessagesRequest(
    private val repository: MessagesRepositoryImpl
) {
    suspend operator fun invoke(conversationId: Long): Result<MessagesResponse> {
        val source = repository.messageRemoteSource
        return source.getResourceResult(FetchMessagesAction(source, conversationId))
    }
}
