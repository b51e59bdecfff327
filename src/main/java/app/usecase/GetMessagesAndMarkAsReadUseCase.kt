package app.usecase

import app.core.MessageRepository
import app.data.repository.CustomerRepository
import app.data.repository.ProductRepository

/**
 * customerRepository stays public because MessagesFlow.Collector reaches it through this use case.
 */
class GetMessagesAndMarkAsReadUseCase  // messages repository
    (
    private val messagesRepository: ProductRepository,  // repository for updating conversation
    val customerRepository: CustomerRepository
) : MessageRepository() {

    // A null or non-numeric id throws at the cast. After the cast, conversationId is smart-cast,
    // so toLong() works unchecked.
    override suspend fun getSource(conversationId: Any?): MessagesFlow{
        // this id is used both to load messages and to mark this conversation as read

        // Initialize the MessagesFlow with the source flow
        return MessagesFlow(
            messagesRepository.observeProduct((conversationId as Number).toLong()),
            this,
            conversationId.toLong()
        )
    }
}
