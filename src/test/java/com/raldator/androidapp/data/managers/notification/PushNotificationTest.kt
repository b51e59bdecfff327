/*
 * Runs the whole app under the app test runner against a stub server. It logs in through
 * LoginUseCase, broadcasts two push intents to the app's own package and reads the posted
 * notifications from the system NotificationManager. It then sends the message notification's
 * content intent and feeds the recorded link into MainActivity until the nested navigation host
 * reaches the customers list. The helpers pump the main looper, so each check runs after queued
 * main-thread work has been handled. The stub server is shared by the class: it is started once
 * before any test and closed after all of them.
 */
package com.raldator.androidapp.data.managers.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponent
import app.onesignal.SdkProvider
import app.remote.StubServer
import app.usecase.LoginUseCase
import app.usecase.UpdateDeviceIdParams
import com.raldator.androidapp.App
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Push: a push as FCM hands it over goes through the app's extension and shows in its channel and group; its link
 * opens the main menu's customers tab, whose list removes the message notifications. Login opts in as the user.
 */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on every access, so repeated calls inside until see notifications that were removed
     * after an earlier read.
     */
    private val shown get() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.toList()

    /**
     * setPackage limits the broadcast to this app's receivers. The group name is also used as the
     * "i" value in the custom JSON payload, and the link goes under "u", which is what the
     * notification's content intent later carries.
     */
    private fun push(group: String, channel: String, link: String) = app.sendBroadcast(
        Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("title", "Maria Lopez").putExtra("alert", "Hello").putExtra("grp", group).putExtra("oth_chnl", channel)
            .putExtra("custom", JSONObject().put("i", group).put("u", link).put("a", JSONObject().put("video_id", "1")).toString()))

    /**
     * Polls up to 200 times. Each round advances the main looper by 50 ms of virtual time, checks
     * the condition and sleeps 50 ms of real time, so the wait ends after roughly 200 × 100 ms
     * before failing with "no <what>".
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("no $what")
    }

    @Test
    fun aMessagePushShowsInItsGroupAndItsLinkOpensTheCustomersListWhichRemovesIt() {
        // Assumes the running application is App with a generated component of type AppComponent;
        // any other setup fails this cast.
        val component = (app as App).generatedComponent() as AppComponent
        runBlocking {
            // Logs in synchronously with device-id params holding 1 and whatever the stub server
            // returns for that login, so the push SDK user is identified before any push arrives.
            LoginUseCase(component.feedRepositoryProvider.get(), component.sessionManagerProvider.get(), component.appModule,
                component.pushManagerProvider.get(), component.analyticsTrackerProvider.get())
                .getSource(UpdateDeviceIdParams(1, server.login("alex@northside.example")))
        }
        assertEquals("1", SdkProvider.sdk.user.externalId)
        assertTrue(SdkProvider.sdk.user.pushSubscription.optedIn)
        // Kept so the deep link can later be delivered to an activity that is already running,
        // through newIntent.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()

        // Two pushes with different groups and channels; only the message group is expected to
        // disappear once the customers list opens.
        push("message", "messages", "com.raldator.androidapp://main?tab=CUSTOMERS")
        push("video", "alerts", "https://dashboard.vendor.example/videos/1")
        shadowOf(Looper.getMainLooper()).idle()
        // single throws if the message group posted no notification or more than one.
        val message = shown.single { it.notification.group == "message" }.notification
        assertEquals("messages", message.channelId)

        message.contentIntent.send()
        // nextStartedActivity removes the recorded intent, so the later call on the shadow
        // application returns the activity started after this one.
        val link = shadowOf(app).nextStartedActivity
        assertEquals("com.raldator.androidapp://main?tab=CUSTOMERS", link.dataString)
        first.newIntent(link)
        // Builds the activity that was recorded after the link was handled on the running
        // activity, and sets it up.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The navigation host sits two fragment levels down: the first child of the root container
        // holds it in its own child fragment manager.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.root_fragments)!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.navigation_host_fragment) as NavHostFragment
        until("customers list") { tabs.navController.currentDestination?.id == R.id.fragment_item_customers }
        // Passes only when exactly one notification is left and it belongs to the video group.
        until("removal") { shown.map { it.notification.group } == listOf("video") }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
