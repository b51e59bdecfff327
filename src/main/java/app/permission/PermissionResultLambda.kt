/*
 * Permission-request callback that refreshes the state's status, then forwards the granted flag to
 * the wrapped handler.
 */
package app.permission

class PermissionResultLambda(
    private val permissionState: PermissionState,
    private val onPermissionResult: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        permissionState.apply {
            statusState.value = checkStatus()
        }
        onPermissionResult(granted)
    }
}
