/*
 * Keys a Uri by its string form; for android.resource Uris the night-mode bits of uiMode are
 * appended as a dash suffix.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.GetMessagesCollector

internal class UriKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, messagesCollector: GetMessagesCollector): String {
        // Resource uris are keyed by the current night mode as well.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The configuration is read each time a key is built, so switching day and night gives
            // resource Uris a different key.
            val configuration = messagesCollector.context.resources.configuration
            "$data-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
