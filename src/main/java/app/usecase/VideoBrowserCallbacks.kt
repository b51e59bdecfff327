/*
 * Holds two optional suspend listeners, for nullable Video and LocalVideo lists.
 */
package app.usecase

import app.model.LocalVideo
import app.model.Video

class VideoBrowserCallbacks<T> {

    var videoListener: (suspend (List<Video>?) -> Unit)? = null
    var playerListener: (suspend (List<LocalVideo>?) -> Unit)? = null
}
