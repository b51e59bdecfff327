/*
 * Composable that refreshes a PermissionState whenever the chosen lifecycle event fires, which is
 * ON_RESUME by default, by registering a PermissionLifecycleObserver on the current lifecycle
 * owner.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.support.Effects

@Composable
fun PermissionEffect(
    permissionState: PermissionState,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // Remembered per event and state, so recomposition reuses one observer instance instead of
    // creating a new one each time.
    val lifecycleObserver = remember(event, permissionState) {
        PermissionLifecycleObserver(event, permissionState)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    Effects.disposableEffect(
        effect = LifecycleObserverEffect(
            lifecycle,
            lifecycleObserver,
        ),
        key1 = lifecycle,
        key2 = lifecycleObserver,
    )
}
