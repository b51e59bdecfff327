// Stand-in for OneSignal's notification display (com.onesignal.notifications.internal.display): shows a push in the
// channel that its payload names (oth_chnl) when the app has made it, else in the SDK's fallback channel; in the
// group of its group key; a tap opens what the SDK's open-intent code (the app's merged copy,
// push.notification.PushDeepLinkResolver) gives: the launch URL (a deep link, or a web page outside the app),
// else the app.
package com.onesignal.notifications.internal

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.json.JSONObject
import push.notification.PushDeepLinkResolver

internal object NotificationDisplayer {
    private const val FALLBACK_CHANNEL = "fcm_fallback_notification_channel"

    @SuppressLint("MissingPermission")
    fun show(context: Context, payload: JSONObject, custom: JSONObject, groupKey: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var channel = payload.optString("oth_chnl")
        if (channel.isEmpty() || manager.getNotificationChannel(channel) == null) {
            channel = FALLBACK_CHANNEL
            manager.createNotificationChannel(
                NotificationChannel(channel, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = custom.optString("i").hashCode()
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(payload.optString("title").ifEmpty { context.applicationInfo.loadLabel(context.packageManager) })
            .setContentText(payload.optString("alert"))
            .setAutoCancel(true)
            .setGroup(groupKey)
        openIntent(context, payload)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, id, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        manager.notify(id, builder.build())
    }

    private fun openIntent(context: Context, payload: JSONObject): Intent? {
        val resolver = PushDeepLinkResolver(context, payload)
        val uri = resolver.getUri()
        val intent = when {
            uri != null -> Intent(Intent.ACTION_VIEW, uri)
            resolver.shouldOpenApp -> context.packageManager.getLaunchIntentForPackage(context.packageName)
            else -> null
        }
        return intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
