package tracking

import android.util.Log
import app.analytics.AnalyticsLogger
import timber.log.Timber

/**
 * Log sink that sends the app's log to crash reporting: each line of level INFO or above becomes a log entry of
 * the crash report, and an error logged with an exception is recorded as a non-fatal report.
 */
class ContactDetailsSideEffect(private val analyticsTracker: AnalyticsLogger) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        analyticsTracker.log(if (tag != null) "$tag: $message" else message)
        if (t != null && priority >= Log.ERROR) {
            analyticsTracker.recordException(t as? Exception ?: Exception(t))
        }
    }
}
