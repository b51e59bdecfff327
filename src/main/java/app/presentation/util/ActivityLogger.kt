/*
 * Logs activity lifecycle callbacks through Logger.d once registered with an Application. Only
 * creation, start and resume are logged, each with the activity's toString, while pause, stop,
 * state saving and destruction are received and ignored.
 */
package app.presentation.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger

class ActivityLogger : Application.ActivityLifecycleCallbacks {
    private val placeholderActivity = Activity()

    override fun onActivityStarted(activity: Activity) {
        Logger.d("onActivityStarted() called with: activity = [$activity]")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("onActivityResumed() called with: activity = [$activity]")
    }

    /**
     * Left empty, so pause through destruction produce no log lines.
     */
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("onActivityCreated() called with: activity = [$activity]")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


}
