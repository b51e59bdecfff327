package app.cache.key

import app.request.GetMessagesCollector

/**
 * A [CacheKeyer] is used to create a cache key for a given request.
 */
interface CacheKeyer<T : Any> {

    /**
     * Two requests with equal keys may be served the same cached result.
     */
    fun key(data: T, messagesCollector: GetMessagesCollector): String
}
