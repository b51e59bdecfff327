// Stand-in for OneSignal's com.onesignal.core.internal.device.IDeviceService (OneSignal is not served), which merged
// OneSignal code (app.notification.NotificationBackend) names for its device type. Called members only (none).
package com.onesignal.core.internal.device

interface IDeviceService {
    /** The kind of device a notification was received or opened on. */
    enum class DeviceType
}
