// Stand-in for OneSignal's com.onesignal.notifications.INotificationsManager.
package com.onesignal.notifications

/**
 * Has no clearAllNotifications, unlike OneSignal's manager.
 */
interface INotificationsManager {
    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean
    fun addForegroundLifecycleListener(listener: INotificationLifecycleListener)
    fun removeNotification(id: Int)
}
