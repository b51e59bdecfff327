/*
 * Exposes OneSignal Logging's log level and visual alert level as DebugLevelSettings by reading
 * and writing them directly. Creating an instance sets logging to warnings and turns visual alerts
 * off.
 */
package logging

import com.onesignal.debug.LogLevel
import com.onesignal.debug.internal.logging.Logging
import debug.DebugLevelSettings

class LogSettings : DebugLevelSettings {

    override var logLevel: LogLevel
        get() = Logging.logLevel
        set(value) {
            Logging.logLevel = value
        }

    override var alertLevel: LogLevel
        get() = Logging.visualLogLevel
        set(value) {
            Logging.visualLogLevel = value
        }

    init {
        logLevel = LogLevel.WARN
        alertLevel = LogLevel.NONE
    }
}
