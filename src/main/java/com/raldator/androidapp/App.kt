/*
 * Starts app-wide services when the process starts: crash collection, a Timber tree feeding the
 * analytics logger, Intercom, and the SDK from SdkProvider. That SDK's notification permission
 * request and foreground listener are set up on a background coroutine. On API 26 and above it
 * creates two notification channels. It then registers the activity lifecycle logger.
 */
package com.raldator.androidapp

import app.analytics.AnalyticsLogger
import android.app.NotificationManager
import android.os.Build
import channels.AlertChannels
import channels.MessageChannels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import app.injection.BaseApplication
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.presentation.util.ActivityLogger
import logging.Logger
import timber.log.Timber
import app.ids.LifecycleListener
import app.onesignal.SdkProvider
import setup.ChannelSetup
import tracking.ContactDetailsSideEffect

@HiltAndroidApp
class App : BaseApplication() {

  @Inject
  lateinit var notificationListener: LifecycleListener

  @Inject
  lateinit var activityLifecycleListener: ActivityLogger

  @Inject
  lateinit var analyticsTracker: AnalyticsLogger

  override fun onCreate() {
    // Hilt injects the lateinit fields inside super.onCreate(), so it must run before
    // analyticsTracker or either listener is read.
    super.onCreate()
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    Timber.plant(ContactDetailsSideEffect(analyticsTracker))
    Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

    SdkProvider.sdk.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

    // Launched only after initWithContext has returned, on the IO dispatcher, in a scope not tied
    // to any lifecycle.
    CoroutineScope(Dispatchers.IO).launch {
      SdkProvider.sdk.notifications.requestPermission(true)
      SdkProvider.sdk.notifications.addForegroundLifecycleListener(notificationListener)
    }

    if (Build.VERSION.SDK_INT >= 26) {
      ChannelSetup.prepare()
      val messageChannel = MessageChannels.create(getString(R.string.default_message_channel_id))

      ChannelSetup.prepare()
      val alertChannel = AlertChannels.create(getString(R.string.default_alert_channel_id))
      val manager = getSystemService(NotificationManager::class.java)
      // If the system returns no NotificationManager, no channels are created.
      manager?.createNotificationChannels(listOf(messageChannel, alertChannel))
    }

    registerActivityLifecycleCallbacks(activityLifecycleListener);
  }
}
