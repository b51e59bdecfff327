package logging

/**
 * Callers write Logging.Logger2.debug(...): Logger2 here is the app logger.
 */
object Logging {
    @JvmField
    val Logger2: Logger = Logger
}
