// Stand-in for OneSignal's com.onesignal.internal.OneSignalImp, the SDK object behind the OneSignal facade.
// Push messages come from OneSignal's backend and Firebase Cloud Messaging, neither of which can be reached here,
// so no notification ever arrives. What the app drives is kept on the device: the push subscription id (made once
// and kept in shared preferences, where the real SDK gets it from the backend), its opt-in flag, the logged-in
// external id, the foreground listeners, and the removal of shown notifications.
package com.onesignal.internal

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.onesignal.IOneSignal
import com.onesignal.common.services.IServiceProvider
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager
import com.onesignal.user.subscriptions.IPushSubscription
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class OneSignalImp : IOneSignal, IServiceProvider {

    private var context: Context? = null
    private var appId: String? = null
    private lateinit var prefs: SharedPreferences

    private val isInitialized: Boolean
        get() = context != null

    override fun initWithContext(context: Context, appId: String?): Boolean {
        synchronized(this) {
            if (appId != null) this.appId = appId
            if (this.context == null) {
                this.context = context.applicationContext ?: context
                prefs = this.context!!.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                if (prefs.getString(KEY_SUBSCRIPTION_ID, null) == null) {
                    prefs.edit().putString(KEY_SUBSCRIPTION_ID, UUID.randomUUID().toString()).apply()
                }
            }
        }
        return true
    }

    private fun requireInit(what: String) {
        check(isInitialized) { "Must call 'initWithContext' before '$what'" }
    }

    override fun login(externalId: String) = login(externalId, null)

    override fun login(externalId: String, jwtBearerToken: String?) {
        requireInit("login")
        prefs.edit().putString(KEY_EXTERNAL_ID, externalId).apply()
    }

    override fun logout() {
        requireInit("logout")
        prefs.edit().remove(KEY_EXTERNAL_ID).apply()
    }

    private val pushSubscription = object : IPushSubscription {
        override val id: String
            get() = prefs.getString(KEY_SUBSCRIPTION_ID, "") ?: ""
        override val optedIn: Boolean
            get() = prefs.getBoolean(KEY_OPTED_IN, true)

        override fun optIn() {
            prefs.edit().putBoolean(KEY_OPTED_IN, true).apply()
        }

        override fun optOut() {
            prefs.edit().putBoolean(KEY_OPTED_IN, false).apply()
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

    private companion object {
        const val PREFS = "onesignal_standin"
        const val KEY_SUBSCRIPTION_ID = "push_subscription_id"
        const val KEY_OPTED_IN = "push_opted_in"
        const val KEY_EXTERNAL_ID = "external_id"
    }
}
