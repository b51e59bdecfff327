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
)
