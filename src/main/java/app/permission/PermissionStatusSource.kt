/*
 * Read-only view of a current PermissionStatus, implemented by PermissionState.
 */
package app.permission

interface PermissionStatusSource {
    val status: PermissionStatus
}
