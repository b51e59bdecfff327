/*
 * Holds the RECORD_AUDIO permission status as observable state: checkStatus queries the context
 * and activity, and callers such as the lifecycle observer and result callback assign its result
 * to statusState.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.support.ComposeHelpers
import app.support.MutationPolicies
import compat.ActivityPermissionHelper
import ui.listeners.ContextPermissionHelper

class PermissionState(
    private val context: Context,
    private val activity: Activity,
) : PermissionStatusSource {

    /**
     * Seeded with a live check at construction; later values arrive only when callers assign to
     * it.
     */
    val statusState = ComposeHelpers.createMutableState(checkStatus(), MutationPolicies.policy)

    override val status: PermissionStatus
        get() = statusState.value

    fun checkStatus() = if (
        ContextPermissionHelper.checkPermission(context, Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        PermissionStatus.Granted
    } else {
        // Denied carries whether the activity reports that a rationale should be shown.
        PermissionStatus.Denied(
            ActivityPermissionHelper.shouldShowRationale(activity, Manifest.permission.RECORD_AUDIO),
        )
    }
}
