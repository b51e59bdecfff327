/*
 * Stores a SendMessageResponse locally. The customer is inserted first. Then the main message and,
 * only when present, the opt-in message are mapped to DTOs and written together in a single
 * insertMessages call.
 */
package app.data.flows

import app.mapper.CustomerMapper
import app.mapper.MessageMapper
import com.raldator.androidapp.data.raw.SendMessageResponse

class SendAutoBioReportResultLambda(
    private val repository: MessagesRepositoryImpl,
) : suspend (SendMessageResponse) -> Unit {
    override suspend operator fun invoke(payload: SendMessageResponse) {
        repository.dataLocalSource.insert(CustomerMapper.toCustomerDto(payload.customerRaw))
        val insertedMessages =
            buildList {
                add(MessageMapper.toMessageDto(payload.messageRaw))
                payload.optInMessage?.let { add(MessageMapper.toMessageDto(it)) }
            }
        repository.messageLocalSource.insertMessages(ArrayList(insertedMessages))
    }
}
