// Stand-in for OneSignal's com.onesignal.notifications.INotificationServiceExtension.
package com.onesignal.notifications

interface INotificationServiceExtension {
    fun onNotificationReceived(event: INotificationReceivedEvent)
}
