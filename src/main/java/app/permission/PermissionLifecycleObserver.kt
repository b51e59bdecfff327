/*
 * Lifecycle observer that writes a fresh checkStatus result into a PermissionState's statusState
 * when its configured event arrives.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PermissionLifecycleObserver(
    private val event: Lifecycle.Event,
    private val permissionState: PermissionState,
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) = permissionState.run {
        // The qualified this selects the constructor's event rather than the parameter; once the
        // status is Granted, later events make no recheck.
        if (event == this@PermissionLifecycleObserver.event && status != PermissionStatus.Granted) {
            statusState.value = checkStatus()
        }
    }
}
