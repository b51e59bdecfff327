/*
 * Builds, on API 26 and up, a high-importance channel titled Messages with the given id; creating
 * the object does not register it.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/**
 * The notification channel for chat messages from customers.
 */
@RequiresApi(26)
object MessageChannels {
    fun create(id: String): NotificationChannel =
        NotificationChannel(id, "Messages", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "New messages from customers"
        }
}
