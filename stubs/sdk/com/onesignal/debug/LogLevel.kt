// Stand-in for OneSignal's public com.onesignal.debug.LogLevel (OneSignal is not served): the levels its log and its
// visual alerts are set to, from none to verbose. Merged OneSignal code (logging.LogSettings) sets them.
package com.onesignal.debug

enum class LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }
