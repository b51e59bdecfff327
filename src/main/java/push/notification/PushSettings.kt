package push.notification

import android.content.Context
import android.content.pm.PackageManager

/**
 * What the app's manifest meta-data says about opening the app from a push notification.
 */
internal object PushSettings {
    /** False when "com.onesignal.NotificationOpened.DEFAULT" is "DISABLE": a tap then opens no activity. */
    fun getShouldOpenActivity(context: Context): Boolean =
        "DISABLE" != metaData(context)?.getString("com.onesignal.NotificationOpened.DEFAULT")

    /** True when "com.onesignal.suppressLaunchURLs" is set: a notification's URL is then not opened. */
    fun getSuppressLaunchURL(context: Context): Boolean =
        metaData(context)?.getBoolean("com.onesignal.suppressLaunchURLs") ?: false

    private fun metaData(context: Context) =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
}
