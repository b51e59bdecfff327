package work.background

/**
 * needsJobReschedule is a mutable property, so callers can both read and set it.
 */
interface BackgroundWorker {
    /**
     * Variable indicating whether the background services need to reschedule to perform their work at a later time.
     *
     * @see cancelRunBackgroundServices
     */
    var needsJobReschedule: Boolean

    /**
     * Method where background service runs its tasks.
     */
    suspend fun runBackgroundServices()

    /**
     * Cancels running the background services.
     */
    fun cancelRunBackgroundServices(): Boolean
}
