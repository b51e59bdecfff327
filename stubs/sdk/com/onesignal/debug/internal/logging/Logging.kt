// Stand-in for OneSignal's com.onesignal.debug.internal.logging.Logging (OneSignal is not served): the process-wide log
// level and visual-alert level, which merged OneSignal code (logging.LogSettings) reads and sets. Called members only.
package com.onesignal.debug.internal.logging

import com.onesignal.debug.LogLevel

object Logging {
    var logLevel: LogLevel = LogLevel.WARN
    var visualLogLevel: LogLevel = LogLevel.NONE
}
