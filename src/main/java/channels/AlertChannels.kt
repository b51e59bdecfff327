package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/**
 * The notification channel for other alerts (videos, video requests, general notices).
 */
@RequiresApi(26)
object AlertChannels {
    fun create(id: String): NotificationChannel =
        NotificationChannel(id, "Alerts", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "Video and account alerts"
        }
}
