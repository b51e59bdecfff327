/*
 * Runs one test under AppTestRunner and inspects the state the started application leaves behind:
 * its notification channels, the push, chat and crash-reporting SDKs, and the planted Timber
 * trees.
 */
package com.raldator.androidapp

import android.app.NotificationManager
import app.onesignal.SdkProvider
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import tracking.ContactDetailsSideEffect

/** Start-up: App makes the notification channels and starts push, chat support, crash reporting and its log sink. */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun theStartMakesTheChannelsAndStartsTheServicesWithTheCodesKeys() {
        val app = RuntimeEnvironment.getApplication()
        // Comparing as a map means an extra channel, or a missing one, makes the assertion fail.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        assertEquals(mapOf("messages" to NotificationManager.IMPORTANCE_HIGH, "alerts" to NotificationManager.IMPORTANCE_DEFAULT),
            channels.associate { it.id to it.importance })
        // Passes only if the push SDK has produced a subscription id by the time the test body
        // runs.
        assertTrue("push", SdkProvider.sdk.user.pushSubscription.id.isNotEmpty())
        assertEquals("YOUR_INTERCOM_APP_ID", Intercom.client().appId)
        // Defaulting to false makes an absent key fail the check.
        assertTrue("crash", app.getSharedPreferences("com.google.firebase.crashlytics", 0)
            .getBoolean("firebase_crashlytics_collection_enabled", false))
        assertTrue("timber", Timber.forest().any { it is ContactDetailsSideEffect })
    }
}
