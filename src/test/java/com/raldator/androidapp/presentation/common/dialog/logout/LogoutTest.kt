/*
 * Runs the real app through AppDriver and a shared stub server to check logout from More. An
 * upload row is inserted first so that clearing the tables can be observed. Cancelling the dialog
 * must leave the session's user in place. Confirming must start the web login activity with the
 * server's logout address, opt out of push, and, once the auth redirect is delivered to that
 * activity, restart on the login destination with no user and an empty upload table. Each
 * nextStartedActivity call takes the next intent that was recorded, so these calls must follow the
 * order in which the app starts activities.
 */
package com.raldator.androidapp.presentation.common.dialog.logout

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.entity.UploadEntity
import app.onesignal.SdkProvider
import app.remote.StubServer
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.LocalDateTime

/**
 * The real App: More, log out. Cancel keeps the user; confirm logs out on the server, opts out of push and opens
 * the web log-out page, whose redirect clears the session and the tables and ends on the login screen.
 */
@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun confirmingLogsOutOnTheServerAndTheWebAndCancellingKeepsTheUser() {
        val driver = AppDriver(server)
        val main = driver.login("alex@northside.example")
        val uploads = driver.component.appDatabaseProvider.get().uploadDao()
        runBlocking {
            // A pending upload row; the final check waits for this table to become empty.
            uploads.insert(
                UploadEntity(
                    0, "Walkaround", "", "", 1, "", emptyList(), "", "", "bucket", 480, "SQUARE", 0, "CUSTOMER_VIDEO",
                    "VIDEO", "PENDING", LocalDateTime.now()
                )
            )
        }
        driver.click(main, R.id.fragment_item_more)

        // The first button opens the logout dialog. The check waits for the message variant that
        // warns about signing in again.
        driver.click(main, R.id.firstButton)
        assertTrue(driver.idleUntil {
            (driver.view(main, R.id.actionText) as TextView).text == main.getString(R.string.dialog_logout_message_with_reauthorization)
        })
        driver.click(main, R.id.buttonCancel)
        // Waits until the dialog fragment is gone before checking that the session kept its user.
        assertTrue(driver.idleUntil { driver.fragment(main, LogoutDialog::class.java) == null })
        assertTrue(driver.session.hasUserId())

        driver.click(main, R.id.firstButton)
        driver.click(main, R.id.buttonConfirm)
        // The first recorded start is the web login activity. Building it records the next start,
        // which is the intent checked on the following line.
        val web = Robolectric.buildActivity(LoginWebActivity::class.java, driver.nextStartedActivity()).setup()
        // The logout page lives on the stub server and carries the app's auth scheme as its
        // redirect.
        assertEquals("${server.url}/session/mobile_logout?redirect_uri=com.raldator.androidapp://auth", driver.nextStartedActivity().dataString)
        // The push opt-out has already happened by the time the web page opens, before the
        // redirect is delivered.
        assertFalse(SdkProvider.sdk.user.pushSubscription.optedIn)

        // The redirect is delivered the way a browser returning to the app would deliver it: as a
        // view intent on the running web activity.
        web.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.raldator.androidapp://auth/session/mobile_signed_out")))
        val restarted = driver.start(driver.nextStartedActivity())
        assertEquals(R.id.loginFragment, driver.destination(restarted))
        assertFalse(driver.session.hasUserId())
        // Clearing the tables can finish after the restart, so this check polls until the upload
        // query returns an empty list.
        assertTrue(driver.idleUntil { runBlocking { uploads.getAll().first().isEmpty() } })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
