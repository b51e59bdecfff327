/*
 * Sends events to Firebase Analytics, and sends the user id, breadcrumb messages and exceptions to
 * Firebase Crashlytics. Screen, dialog and described events become named events with a NAME or
 * DESCRIPTION parameter. Every event goes through logEvent, which copies its string parameters
 * into a Bundle.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsLogger(context: Context) : AnalyticsLogger {

    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * Both services get the same decimal string of the id, so analytics and crash reports for one
     * user can be matched.
     */
    override fun setUserIdentifier(userId: Long) {
        crashlytics.setUserId(userId.toString())
        analytics.setUserId(userId.toString())
    }

    override fun openScreen(screenName: String) {
        logEvent("OPEN_SCREEN", mapOf("NAME" to screenName))
    }

    override fun openDialog(name: String) {
        logEvent("OPEN_DIALOG", mapOf("NAME" to name))
    }

    override fun closeDialog(name: String) {
        logEvent("CLOSE_DIALOG", mapOf("NAME" to name))
    }

    override fun logEvent(name: String, params: Map<String, String>?) {
        analytics.logEvent(name, params.toBundle())
    }

    /**
     * DESCRIPTION is put first and the caller's params after it, so a DESCRIPTION key in params
     * wins: description "a" with params {DESCRIPTION=b} logs b.
     */
    override fun logEventWithDescription(name: String, description: String, params: Map<String, String>?) {
        val combinedParams = mutableMapOf<String, String>().apply {
            put("DESCRIPTION", description)
            params?.let { putAll(it) }
        }
        logEvent(name, combinedParams)
    }

    /**
     * Only the Crashlytics user id is reset here; the Analytics user id set by setUserIdentifier
     * is left as it was.
     */
    override fun flush() {
        crashlytics.setUserId("")
    }

    override fun log(logMessage: String) {
        crashlytics.log(logMessage)
    }

    /**
     * The keys are set before the exception is recorded so they are attached to this report; they
     * are not cleared afterwards.
     */
    override fun recordException(throwable: Exception, params: LinkedHashMap<String, String>) {
        for ((key, value) in params) {
            crashlytics.setCustomKey(key, value)
        }
        crashlytics.recordException(throwable)
    }

    /**
     * A null map gives an empty Bundle, so an event without params is still logged.
     */
    private fun Map<String, String>?.toBundle(): Bundle {
        val bundle = Bundle()
        this?.forEach { (key, value) ->
            bundle.putString(key, value)
        }

        return bundle
    }
}
