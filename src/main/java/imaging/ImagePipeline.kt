package imaging

import android.content.Context

/**
 * The image loading pipeline. Its builder keeps the application's context, from which the shared disk cache
 * (imagecache.CacheHolder) is made.
 */
class ImagePipeline private constructor() {

    class Builder(context: Context) {
        val context: Context = context.applicationContext
    }
}
