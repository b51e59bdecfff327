/*
 * Turns each batch of message entities into a list of Message models for the downstream collector.
 * Text messages that carry media URLs are expanded into several entities, and all other entities
 * go through MessageSplitter. Each resulting entity is mapped with MessageMapper, and batch order
 * is kept.
 */
package app.data.flows

import app.entity.MessageEntity
import app.mapper.MessageMapper
import app.model.Message
import app.util.MessageSplitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesFlow(
    private val source: Flow<List<MessageEntity>>,
) : Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        source.collect(MessagesFlowCollector(collector))
    }

    private class MessagesFlowCollector(
        private val downstream: FlowCollector<List<Message>>,
    ) : FlowCollector<List<MessageEntity>> {
        override suspend fun emit(value: List<MessageEntity>) {
            val mapped =
                value.flatMap { message ->
                    val mediaUrls = message.mediaUrlList
                    // Only text messages with a non-null, non-empty URL list take this branch. A
                    // null or empty list falls through to MessageSplitter.
                    if (message.mediaType == "text" && mediaUrls != null && mediaUrls.isNotEmpty()) {
                        val processed = mutableListOf<MessageEntity>()
                        // The original message is kept ahead of its links only when its body has
                        // visible text.
                        if (!message.body.isBlank()) {
                            processed += message
                        }
                        // Image links become image messages, any other link becomes its own text message
                        mediaUrls.forEach { url ->
                            if (url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".gif")) {
                                // The extension check is case-sensitive, so a URL ending in .PNG
                                // becomes a text message. For example, body hi with URLs [a.png,
                                // b.html] gives three entities: the original, an image copy, and a
                                // text copy with body b.html.
                                processed +=
                                    message.copy(
                                        mediaType = "image",
                                        mediaUrlList = MessageSplitter.split(url),
                                    )
                            } else {
                                processed += message.copy(body = url, mediaType = "text")
                            }
                        }
                        processed.map { MessageMapper.toMessage(it) }
                    } else {
                        MessageSplitter.split(message).map { MessageMapper.toMessage(it) }
                    }
                }
            // Exactly one downstream emit happens per source batch, even when expansion changes
            // the count.
            downstream.emit(mapped)
        }
    }
}
