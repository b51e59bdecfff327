package notifications

/**
 * Keeps the number of notifications under a limit.
 */
interface NotificationLimiter {
    /**
     * One fixed limit of 49 shared by every implementation.
     */
    object NotificationLimits {
        // If there are more than this number of notifications,
        // the oldest ones are deleted.
        val maxNumberOfNotifications = 49
    }

    suspend fun clearOldestOverLimit(countAhead: Int)
}
