// Stand-in for OneSignal's com.onesignal.notifications.INotificationLifecycleListener.
package com.onesignal.notifications

interface INotificationLifecycleListener {
    fun onWillDisplay(event: INotificationWillDisplayEvent)
}
