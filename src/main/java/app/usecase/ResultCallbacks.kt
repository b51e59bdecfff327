package app.usecase

/**
 * Each callback is optional; an unset one is skipped silently.
 */
class ResultCallbacks<T> {
    var onValue: (suspend (T) -> Unit)? = null
    /**
     * The Boolean is passed through as the successful flag.
     */
    var onError: (suspend (Exception, T, Boolean) -> Unit)? = null
    var onProgress: (suspend (T, Boolean) -> Unit)? = null

    suspend fun invokeError(exception: Exception, data: T, successful: Boolean) {
        onError?.invoke(exception, data, successful)
    }

    suspend fun invokeValue(data: T) {
        onValue?.invoke(data)
    }

    fun complete() {
    }

    suspend fun invokeProgress(progress: T, loading: Boolean) {
        onProgress?.invoke(progress, loading)
    }
}
