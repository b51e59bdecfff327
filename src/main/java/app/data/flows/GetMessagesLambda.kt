/*
 * Maps each raw message in a MessagesResponse to a DTO and stores the whole batch through the
 * repository's local message source in one insertMessages call.
 */
package app.data.flows

import app.mapper.MessageMapper
import com.raldator.androidapp.data.raw.MessagesResponse

class GetMessagesLambda(
    private val repository: MessagesRepositoryImpl,
) : suspend (MessagesResponse) -> Unit {
    override suspend operator fun invoke(payload: MessagesResponse) {
        val rawMessages = payload.messagesRaw.map { MessageMapper.toMessageDto(it) }
        repository.messageLocalSource.insertMessages(ArrayList(rawMessages))
        rawMessages.size
    }
}
