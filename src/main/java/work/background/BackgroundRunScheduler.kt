package work.background

/**
 * Interface to be implemented by services/classes that wish to get scheduled for a background run.
 */
interface BackgroundRunScheduler {
    /**
     * Delay before the next background run, or null if no run needs to be scheduled.
     */
    val scheduleBackgroundRunIn: Long?

    /**
     * Method where background service runs its tasks.
     */
    suspend fun backgroundRun()
}
