package app.presentation.util

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The opening transition of an activity on Android 14 and later (API 34), the counterpart of FinishTransition:
 * fade in, fade out. (LoginWebActivity imports it under this name.)
 */
object MarkAsSentCoroutine {
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @JvmStatic
    fun applyTransition(activity: Activity) {
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
