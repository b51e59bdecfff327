/*
 * Permission outcome: Granted, or Denied with a rationale flag.
 */
package app.permission

sealed interface PermissionStatus {
    object Granted : PermissionStatus

    data class Denied(
        val shouldShowRationale: Boolean,
    ) : PermissionStatus
}
