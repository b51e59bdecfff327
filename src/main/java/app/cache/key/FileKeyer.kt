/*
 * Builds a file's cache key from its path. When the flag is on, a colon and the last-modified time
 * are appended, so editing the file changes the key.
 */
package app.cache.key

import app.request.GetMessagesCollector
import java.io.File

internal class FileKeyer(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyer<File> {

    override fun key(data: File, messagesCollector: GetMessagesCollector): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
