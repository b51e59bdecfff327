package app.permission

import app.support.DisposableEffectResult

/**
 * Returned by PermissionLambda; disposing it leaves the permission state unchanged.
 */
class PermissionStateDisposable(
    private val permissionState: PermissionState,
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing to release; only the captured state is touched.
        permissionState.javaClass
    }
}
