// Stand-in for OneSignal's com.onesignal.notifications.INotificationReceivedEvent.
package com.onesignal.notifications

import android.content.Context

/**
 * Has no preventDefault(), unlike OneSignal's event.
 */
interface INotificationReceivedEvent {
    val context: Context
    val notification: INotification
}
