package logging

import timber.log.Timber

/**
 * The app's logger, used by screens, view models and data classes alike. Every call goes to Timber, so
 * nothing is written until the application plants a tree.
 */
object Logger {

    /** The logger itself, for the callers that name it Logger.Default. */
    val Default: Logger
        get() = this

    /** The logger itself, for callers that reach it as a singleton instance (Logger2.instance). */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(throwable: Throwable, message: String) = Timber.w(throwable, message)

    @JvmStatic
    fun w(throwable: Throwable) = Timber.w(throwable)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun recordException(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logMessage(message: String) = Timber.d(message)
}
