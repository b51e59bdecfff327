/*
 * Defines the logging calls the app uses: user identity, screen and dialog events, named events
 * with string parameters, breadcrumb messages, and exceptions with extra keys.
 */
package app.analytics

interface AnalyticsLogger {

    fun setUserIdentifier(userId: Long)

    fun openScreen(screenName: String)

    fun openDialog(name: String)

    fun closeDialog(name: String)

    fun logEvent(name: String, params: Map<String, String>? = null)

    fun logEventWithDescription(name: String, description: String, params: Map<String, String>? = null)

    fun flush()

    fun log(logMessage: String)


    fun recordException(throwable: Exception, params: LinkedHashMap<String, String> = LinkedHashMap())
}
