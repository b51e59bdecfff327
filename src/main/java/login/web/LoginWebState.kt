/*
 * Immutable web-login UI state; both flags default to false.
 */
package login.web

data class LoginWebState(
    val isLoading: Boolean = false,
    val isLoginLogoutInProcess: Boolean = false
)
