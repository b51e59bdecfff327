package app.data.flows

import app.model.Result
import app.remote.FetchMessagesAction

class MessagesRequest(
    private val repository: MessagesRepositoryImpl
) {
    /**
     * Fetches the messages of one conversation through the shared message remote source.
     */
    suspend operator fun invoke(conversationId: Long): Result<CaseMessagesResponse> {
        val source = repository.messageRemoteSource
        return source.getResourceResult(FetchMessagesAction(source, conversationId))
    }
}
