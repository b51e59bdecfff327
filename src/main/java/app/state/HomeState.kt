package app.state

/**
 * What the home screen shows: the message from the server, the live-stream button when the franchise has a
 * live-stream link, and for users with multi-point inspections (the service side) the repair orders button
 * instead of the message and stats.
 */
data class HomeState(
    val isLoading: Boolean = false,
    val message: String = "",
    val liveStreamEnabled: Boolean = false,
    val streamUrl: String = "",
    val mpiEnabled: Boolean = false,
) {
    /** The service-side home (repair orders, no sales stats): multi-point inspections are on. */
    val isRestricted: Boolean
        get() = mpiEnabled
}
