package app.state

/**
 * What the home screen shows: the message from the server, the live-stream button when live streaming is on
 * for the user, and for restricted users the repair orders button instead of the message and stats.
 */
data class HomeState(
    val isLoading: Boolean = false,
    val message: String = "",
    val liveStreamEnabled: Boolean = false,
    val streamUrl: String = "",
    val isRestricted: Boolean = false,
    val mpiEnabled: Boolean = false,
)
