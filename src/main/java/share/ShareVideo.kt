package share

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger

/**
 * Offers the text (a video's link or a message with it) to the apps that can send text, through the
 * system chooser, and logs the share. recorded says whether the video was just recorded here. A null text
 * shares nothing. The navigation controller stays where it is: the chooser opens over the current screen.
 */
fun shareVideoVia(
    analyticsLogger: AnalyticsLogger,
    context: Context,
    text: String?,
    navController: NavController,
    recorded: Boolean
) {
    if (text == null) return
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
    analyticsLogger.logEvent("SHARE_VIDEO", mapOf("RECORDED" to recorded.toString()))
}
