package app.diskcache

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import okio.Path

/**
 * The image pipeline's disk cache: a size-bounded store of files in one directory that drops the least recently
 * used entries first (Glide's DiskLruCacheWrapper keeps the files and their journal).
 */
class Cache private constructor(
    val directory: Path,
    val maxSizeBytes: Long,
) : DiskCache by DiskLruCacheWrapper.create(directory.toFile(), maxSizeBytes) {

    class Builder {
        /** The directory the cache keeps its files in. */
        var fileSystem: Path? = null
        var maxSizeBytes: Long = DEFAULT_MAX_SIZE_BYTES

        fun build(): Cache {
            val directory = checkNotNull(fileSystem) { "directory == null" }
            return Cache(directory, maxSizeBytes)
        }
    }

    companion object {
        const val DEFAULT_MAX_SIZE_BYTES = 250L * 1024 * 1024
    }
}
