package app.util

import app.entity.MessageEntity

/**
 * Splits stored messages for display: a message that carries several media links becomes one
 * message per link, in link order.
 */
object MessageSplitter {
    /** The media list of a single link. */
    fun split(url: String): List<String> = listOf(url)

    /** A message with two or more media links gives one copy per link; any other stays whole. */
    fun split(message: MessageEntity): List<MessageEntity> {
        val urls = message.mediaUrlList
        if (urls == null || urls.size < 2) return listOf(message)
        return urls.map { message.copy(mediaUrlList = listOf(it)) }
    }
}
