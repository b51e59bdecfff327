package app.media.support

/**
 * Builds the upload URLs and storage keys: start(prefix, separator, id) gives "<prefix><id><separator>",
 * to which the caller appends the rest.
 */
object UrlBuilder {
    fun start(prefix: String, separator: String, id: Long): StringBuilder =
        StringBuilder(prefix).append(id).append(separator)
}
