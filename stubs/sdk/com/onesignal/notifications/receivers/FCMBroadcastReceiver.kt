// Stand-in for OneSignal's com.onesignal.notifications.receivers.FCMBroadcastReceiver, which the SDK's manifest
// registers for Firebase Cloud Messaging's com.google.android.c2dm.intent.RECEIVE broadcast. FCM cannot reach this
// device: a broadcast with that action and the push's fields as string extras (as FCM hands over a data message)
// arrives here and goes to the SDK (OneSignalImp.onPushReceived).
package com.onesignal.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.onesignal.internal.OneSignalImp
import org.json.JSONObject

class FCMBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val payload = JSONObject()
        for (key in extras.keySet()) payload.put(key, extras.getString(key))
        OneSignalImp.initialized?.onPushReceived(payload)
    }
}
