/*
 * Handles push channels: a JSON list in bulk, or one PushChannel giving a nullable String.
 */
package app.data.notification

import com.raldator.androidapp.push.notification.PushChannel
import org.json.JSONArray

interface NotificationChannelHandler {
    fun processChannelList(channels: JSONArray)
    fun createNotificationChannel(channel: PushChannel): String?
}
