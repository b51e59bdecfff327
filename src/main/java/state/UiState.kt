package state

/**
 * MainActivity's state: whether a user is logged in, which is also when a user profile is there to open deep
 * links with.
 */
data class UiState(
    val isLoggedIn: Boolean = false,
) {
    val isUserProfileAvailable: Boolean
        get() = isLoggedIn
}
