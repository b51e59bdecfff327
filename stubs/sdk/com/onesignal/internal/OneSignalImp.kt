// Stand-in for OneSignal's com.onesignal.internal.OneSignalImp, the SDK object behind the OneSignal facade.
// Push messages come from OneSignal's backend and Firebase Cloud Messaging, neither of which can be reached here.
// What the app drives is kept on the device: the push subscription id (made once and kept in shared preferences,
// where the real SDK gets it from the backend), its opt-in flag, the logged-in external id, the foreground
// listeners, and the removal of shown notifications. A push handed to the SDK's FCM receiver
// (notifications/receivers/FCMBroadcastReceiver) goes through the SDK's handling in onPushReceived.
package com.onesignal.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.onesignal.IOneSignal
import com.onesignal.common.services.IServiceProvider
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.notifications.INotificationsManager
import com.onesignal.notifications.internal.NotificationDisplayer
import com.onesignal.user.IUserManager
import com.onesignal.user.subscriptions.IPushSubscription
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class OneSignalImp : IOneSignal, IServiceProvider {

    private var context: Context? = null
    private var appId: String? = null
    private lateinit var prefs: SharedPreferences

    private val isInitialized: Boolean
        get() = context != null

    override fun initWithContext(context: Context, appId: String?): Boolean {
        initialized = this
        synchronized(this) {
            if (appId != null) this.appId = appId
            Log.i(TAG, "initWithContext: app id [${this.appId}]")
            if (this.context !== (context.applicationContext ?: context)) {
                this.context = context.applicationContext ?: context
                prefs = this.context!!.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                (this.context as? Application)?.registerActivityLifecycleCallbacks(foregroundTracker)
                if (prefs.getString(KEY_SUBSCRIPTION_ID, null) == null) {
                    prefs.edit().putString(KEY_SUBSCRIPTION_ID, UUID.randomUUID().toString()).apply()
                }
            }
        }
        return true
    }

    /** The SDK's view of whether the app is in the foreground: an activity of it is started. */
    private var startedActivities = 0
    private val foregroundTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) { startedActivities++ }
        override fun onActivityStopped(activity: Activity) { startedActivities-- }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun requireInit(what: String) {
        check(isInitialized) { "Must call 'initWithContext' before '$what'" }
    }

    override fun login(externalId: String) = login(externalId, null)

    override fun login(externalId: String, jwtBearerToken: String?) {
        requireInit("login")
        prefs.edit().putString(KEY_EXTERNAL_ID, externalId).apply()
        Log.i(TAG, "login: external id [$externalId]")
    }

    override fun logout() {
        requireInit("logout")
        prefs.edit().remove(KEY_EXTERNAL_ID).apply()
        Log.i(TAG, "logout")
    }

    private val pushSubscription = object : IPushSubscription {
        override val id: String
            get() = prefs.getString(KEY_SUBSCRIPTION_ID, "") ?: ""
        override val optedIn: Boolean
            get() = prefs.getBoolean(KEY_OPTED_IN, true)

        override fun optIn() {
            prefs.edit().putBoolean(KEY_OPTED_IN, true).apply()
            Log.i(TAG, "push subscription [$id] opted in")
        }

        override fun optOut() {
            prefs.edit().putBoolean(KEY_OPTED_IN, false).apply()
            Log.i(TAG, "push subscription [$id] opted out")
        }
    }

    override val user: IUserManager
        get() {
            requireInit("user")
            return userManager
        }

    private val userManager = object : IUserManager {
        override val externalId: String
            get() = prefs.getString(KEY_EXTERNAL_ID, "") ?: ""
        override val pushSubscription: IPushSubscription
            get() = this@OneSignalImp.pushSubscription
    }

    private val listeners = CopyOnWriteArrayList<INotificationLifecycleListener>()

    override val notifications: INotificationsManager
        get() {
            requireInit("notifications")
            return notificationsManager
        }

    private val notificationsManager = object : INotificationsManager {
        /** Answers whether the app may post notifications; no system dialog can be shown from here. */
        override suspend fun requestPermission(fallbackToSettings: Boolean): Boolean =
            NotificationManagerCompat.from(context!!).areNotificationsEnabled()

        override fun addForegroundLifecycleListener(listener: INotificationLifecycleListener) {
            listeners.add(listener)
        }

        @SuppressLint("MissingPermission")
        override fun removeNotification(id: Int) {
            val manager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(id)
        }
    }

    /**
     * A push as FCM delivers it, in OneSignal's payload (title, alert, grp, oth_chnl, custom: {i, u, a}). OneSignal's
     * backend sends nothing to an opted-out subscription. Otherwise, as the SDK does: the app's notification service
     * extension (the manifest's meta-data com.onesignal.NotificationServiceExtension) gets it, then the foreground
     * listeners while an activity of the app is shown (preventDefault keeps it from showing), then it is shown.
     */
    fun onPushReceived(payload: JSONObject) {
        val context = context ?: return
        if (!pushSubscription.optedIn) {
            Log.i(TAG, "push not delivered: the subscription is opted out")
            return
        }
        val custom = JSONObject(payload.optString("custom", "{}"))
        val notification = object : INotification {
            override val groupKey: String? = payload.optString("grp").ifEmpty { null }
            override val additionalData: JSONObject? = custom.optJSONObject("a")
        }
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        meta?.getString("com.onesignal.NotificationServiceExtension")?.let { name ->
            val extension = Class.forName(name).getDeclaredConstructor().newInstance() as INotificationServiceExtension
            extension.onNotificationReceived(object : INotificationReceivedEvent {
                override val context: Context = context
                override val notification: INotification = notification
            })
        }
        var prevented = false
        if (startedActivities > 0) {
            val event = object : INotificationWillDisplayEvent {
                override val notification: INotification = notification
                override fun preventDefault() {
                    prevented = true
                }
            }
            listeners.forEach { it.onWillDisplay(event) }
        }
        if (!prevented) NotificationDisplayer.show(context, payload, custom, notification.groupKey)
    }

    companion object {
        private const val TAG = "OneSignal"
        private const val PREFS = "onesignal_standin"
        private const val KEY_SUBSCRIPTION_ID = "push_subscription_id"
        private const val KEY_OPTED_IN = "push_opted_in"
        private const val KEY_EXTERNAL_ID = "external_id"

        /** The SDK object that the app initialised, which the SDK's receivers hand pushes to. */
        var initialized: OneSignalImp? = null
            private set
    }
}
