/*
 * Effect body that ignores its context and returns a PermissionStateDisposable wrapping the given
 * permission state.
 */
package app.permission

import app.support.AppContext
import app.support.DisposableEffectResult

class PermissionLambda(
    private val permissionState: PermissionState,
) : (AppContext) -> DisposableEffectResult {
    override fun invoke(
        context: AppContext,
    ): DisposableEffectResult = PermissionStateDisposable(permissionState)
}
