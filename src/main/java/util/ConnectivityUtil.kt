package util

import android.content.Context
import logging.Logger

/**
 * What a screen needs to check the connection before it opens a remote video: the application context (for
 * ConnectivityManager) and the log that records connection problems for crash reports.
 */
class ConnectivityUtil(val context: Context) {
    val firebaseUtil = CrashLog

    /** Notes for crash reports: a message, with the throwable when there is one. */
    object CrashLog {
        fun log(message: String, throwable: Throwable?) {
            if (throwable == null) Logger.log(message) else Logger.error(throwable, message)
        }
    }
}
