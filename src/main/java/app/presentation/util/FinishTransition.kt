package app.presentation.util

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The closing transition of an activity on Android 14 and later (API 34), where
 * overridePendingTransition gives way to overrideActivityTransition: fade in, fade out.
 */
object FinishTransition {
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @JvmStatic
    fun applyTransition(activity: Activity) {
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
