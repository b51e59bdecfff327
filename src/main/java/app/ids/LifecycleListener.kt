package app.ids

import com.onesignal.notifications.INotificationLifecycleListener

/**
 * The app's listener for push notifications that arrive while it is in the foreground; App registers it with
 * the push SDK at start-up.
 */
interface LifecycleListener : INotificationLifecycleListener
