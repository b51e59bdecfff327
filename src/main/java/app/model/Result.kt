/*
 * Sealed wrapper for an operation's outcome (Success, Error or Loading), each optionally carrying
 * data.
 */
package app.model

/**
 * The exception defaults to a new Exception, so Success and Loading hold a non-null one whose
 * message is null.
 */
sealed class Result<out T>(
    val data: T?,
    val message: String? = null,
    val exception: Exception? = Exception(),
    val isCached: Boolean = false
) {

    class Success<T>(data: T? = null) : Result<T>(data)
    /**
     * Error copies the exception's message into message. A null exception leaves both null.
     */
    class Error<T>(exception: Exception?, data: T? = null) : Result<T>(data, exception?.message, exception) {
        constructor(message: String?) : this(Exception(message))
    }
    class Loading<T>(data: T?, isCached: Boolean = false): Result<T>(data, isCached = isCached)

}
