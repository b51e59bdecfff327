package app.franchise

/**
 * The defaults describe an idle, empty screen with selection and chat support off.
 */
data class MoreState(
    val isLoading: Boolean = false,
    val userFirstName: String = "",
    val franchiseName: String = "",
    val isFranchiseSelectionEnabled: Boolean = false,
    val isChatSupportAvailable: Boolean = false,
) {
    /** The profile section: the user's name over the franchise's name. */
    val title: String
        get() = userFirstName

    val subtitle: String
        get() = franchiseName

    /** The section's chat icon, shown (and the section opens the chat with support) while chat support is offered. */
    val showIcon: Boolean
        get() = isChatSupportAvailable

    /** The log-out button, hidden while the screen is busy. */
    val showFirstButton: Boolean
        get() = !isLoading
}
