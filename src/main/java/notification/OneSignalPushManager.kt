/*
 * Connects the app's notification handler to the OneSignal SDK: it logs the user in and opts the
 * device into push, reverses this in the opposite order, exposes the push subscription id, and
 * clears posted notifications in the "message" group.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import app.onesignal.SdkProvider
import app.recording.NotificationHandler
import logging.Logger2

class OneSignalPushManager(
    val context: Context
) : NotificationHandler {

    override fun onTimeout(optedInId: Long) {
        Logger2.debug("optIn() called with: externalId = [$optedInId]")
        // The numeric id is passed to login as a string, before push opt-in.
        val externalId = optedInId.toString()
        SdkProvider.sdk.login(externalId)
        SdkProvider.sdk.user.pushSubscription.optIn()
    }

    override fun optOut() {
        Logger2.debug("optOut() called")
        // Opts out before logout, while the user is still logged in.
        SdkProvider.sdk.user.pushSubscription.optOut()
        SdkProvider.sdk.logout()
    }

    override fun getNotificationId(): String = SdkProvider.sdk.user.pushSubscription.id

    override fun dismiss() {
        Logger2.debug("removeNotificationsByGroupId() called with: groupId = [message]")
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Lists only notifications that this app has posted and that are still showing.
        val notifications = nm.activeNotifications
        notifications.forEach {
            // Notifications in any other group, or in no group, are left in place.
            if (it.notification.group == "message") {
                SdkProvider.sdk.notifications.removeNotification(it.id)
            }
        }
    }
}
