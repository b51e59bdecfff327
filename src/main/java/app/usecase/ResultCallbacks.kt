package app.usecase

/**
 * Each callback is optional; an unset one is skipped silently.
 */
class ResultCallbacks<T> {
    var onValue: (suspend (T?) -> Unit)? = null
    /**
     * The Boolean is passed through as the successful flag.
     */
    var onError: (suspend (Exception, T?, Boolean) -> Unit)? = null
    var onProgress: (suspend (T, Boolean) -> Unit)? = null

    /**
     * onProgress under the name the screens assign: gets the data of a finished call and its cached flag.
     */
    var onSuccess: (suspend (T, Boolean) -> Unit)?
        get() = onProgress
        set(value) {
            onProgress = value
        }

    suspend fun invokeError(exception: Exception, data: T?, successful: Boolean) {
        onError?.invoke(exception, data, successful)
    }

    suspend fun invokeValue(data: T?) {
        onValue?.invoke(data)
    }

    fun complete() {
    }

    suspend fun invokeProgress(progress: T, loading: Boolean) {
        onProgress?.invoke(progress, loading)
    }

    // The builder names the screens use in a runInContext { ... } block: onStart and onLoading set
    // onValue (called with null before the work starts), onError and onFailure set onError,
    // onSuccess, onCompletion and end set onProgress.

    fun onStart(block: suspend (T?) -> Unit) {
        onValue = block
    }

    fun onLoading(block: suspend (T?) -> Unit) {
        onValue = block
    }

    fun onError(block: suspend (Exception, T?, Boolean) -> Unit) {
        onError = block
    }

    fun onFailure(block: suspend (Exception, T?, Boolean) -> Unit) {
        onError = block
    }

    fun onSuccess(block: suspend (T, Boolean) -> Unit) {
        onProgress = block
    }

    fun onCompletion(block: suspend (T, Boolean) -> Unit) {
        onProgress = block
    }

    fun end(block: suspend (T, Boolean) -> Unit) {
        onProgress = block
    }
}
