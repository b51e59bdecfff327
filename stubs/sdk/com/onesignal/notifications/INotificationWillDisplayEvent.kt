// Stand-in for OneSignal's com.onesignal.notifications.INotificationWillDisplayEvent.
package com.onesignal.notifications

/**
 * Its notification is a plain INotification, unlike OneSignal, whose IDisplayableNotification can
 * also display().
 */
interface INotificationWillDisplayEvent {
    val notification: INotification
    fun preventDefault()
}
