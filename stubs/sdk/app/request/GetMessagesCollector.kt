// Stand-in for the request options of an image loader (Coil's Options, not served), which the merged cache-key code
// in app.cache.key (CacheKeyer, FileKeyer, UriKeyer) knows as app.request.GetMessagesCollector. Called members only:
// the context a request is made in (UriKeyer reads its configuration's night mode).
package app.request

import android.content.Context

class GetMessagesCollector(val context: Context)
