package analytics

/**
 * Interface for logging Analytics events
 */
interface AnalyticsTracker {
    /**
     * uniqueId is required, while personUrn may be null for both opened and received events.
     */
    fun trackOpenedEvent(uniqueId: String, personUrn: String?)
    fun trackInfluenceOpenEvent()
    fun trackReceivedEvent(uniqueId: String, personUrn: String?)
}
