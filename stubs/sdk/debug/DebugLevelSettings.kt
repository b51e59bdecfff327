// Stand-in for OneSignal's debug manager interface (IDebugManager; OneSignal is not served), which merged OneSignal
// code (logging.LogSettings) knows as debug.DebugLevelSettings and implements: the log and alert levels.
package debug

import com.onesignal.debug.LogLevel

interface DebugLevelSettings {
    var logLevel: LogLevel
    var alertLevel: LogLevel
}
