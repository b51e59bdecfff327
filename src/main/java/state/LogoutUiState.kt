package state

/**
 * The log-out dialog's state: whether the log-out is running, and how many videos still wait to upload
 * (the dialog then warns that they upload after the next login).
 */
data class LogoutUiState(
    val loading: Boolean,
    val count: Int,
) {
    /** loading under the name the dialog reads. */
    val isLoading: Boolean
        get() = loading

    /** The pending upload count under the name the dialog reads: only zero or not zero matters. */
    val messageRes: Int
        get() = count
}
