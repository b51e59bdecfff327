/*
 * Contract for telling a backend that a notification was opened or received, identified by app,
 * subscription, notification id and device type. Implementations may throw BackendException or
 * JSONException.
 */
package app.notification

import com.onesignal.common.exceptions.BackendException
import com.onesignal.core.internal.device.IDeviceService
import org.json.JSONException

interface NotificationBackend {
    @Throws(BackendException::class, JSONException::class)
    suspend fun updateNotificationAsOpened(appId: String, subscriptionId: String, notificationId: String, deviceType: IDeviceService.DeviceType)

    @Throws(BackendException::class, JSONException::class)
    suspend fun updateNotificationAsReceived(appId: String, subscriptionId: String, notificationId: String, deviceType: IDeviceService.DeviceType)
}
