// Stand-in for OneSignal's com.onesignal.notifications.INotification (the members the app reads).
package com.onesignal.notifications

import org.json.JSONObject

interface INotification {
    val groupKey: String?
    val additionalData: JSONObject?
}
