/*
 * Contract for a notification with an id, timeout, dismissal and opt-out.
 */
package app.recording

interface NotificationHandler {
    fun getNotificationId(): String
    fun onTimeout(timeoutMs: Long)
    fun dismiss()
    fun optOut()
}
