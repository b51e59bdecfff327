/*
 * Wraps a message-list flow so that collecting it forwards each result downstream, except that a
 * non-cached Loading result first triggers a call to deleteCustomer on the use case's customer
 * repository with the conversation id. A new Collector is built for each collect call and holds
 * the downstream collector, so separate collections don't share state.
 */
package app.usecase

import app.model.Message
import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesFlow(
    private val source: Flow<Result<List<Message>>>,
    /**
     * use case for marking conversation as read
     */
    private val useCase: GetMessagesAndMarkAsReadUseCase,
    /**
     * ID of the current conversation
     */
    private val conversationId: Long

) : Flow<Result<List<Message>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<Message>>>) {

        source.collect(
            Collector(
                collector, useCase, conversationId
            )
        )

    }

    private class Collector(
        private val collector: FlowCollector<Result<List<Message>>>,
        /**
         * use case for marking conversation as read
         */
        private val useCase: GetMessagesAndMarkAsReadUseCase,
        /**
         * ID of the current conversation
         */
        private val conversationId: Long
    ) : FlowCollector<Result<List<Message>>> {


        override suspend fun emit(value: Result<List<Message>>) {
            collector.emit(
                if (value is Result.Loading && !value.isCached) {
                    when (val marked = useCase.customerRepository.deleteCustomer(conversationId)) {
                        is Result.Loading -> Result.Loading(value.data ?: emptyList(), isCached = false)
                        is Result.Success -> Result.Success(null)
                        is Result.Error -> Result.Error(marked.exception, null)
                    }
                } else value
            )
        }

    }
}
