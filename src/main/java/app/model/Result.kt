package app.model

/**
 * exception defaults to Exception(), so Success and Loading carry one too; check the subclass.
 */
sealed class Result<T>(
    val data: T?,
    val message: String? = null,
    val exception: Exception? = Exception(),
    val isCached: Boolean = false
) {

    class Success<T>(data: T? = null) : Result<T>(data)
    class Error<T>(exception: Exception, data: T?) : Result<T>(data, exception.message, exception)
    class Loading<T>(data: T?, isCached: Boolean): Result<T>(data, isCached = isCached)

}
