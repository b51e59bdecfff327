/*
 * Logs in through AppDriver, opens the More tab and checks the header's title and subtitle. It
 * then clicks the screen's buttons in turn and checks what each one starts: two browser intents
 * built from the server URL and the session's access token, the chat messenger after the chat
 * client has logged in user id 1, the record settings destination, the franchise dialog and the
 * logout dialog. The order of clicks matters. Back is pressed after record settings and the
 * franchise dialog is closed before the logout button, so every later click lands on the More
 * screen again.
 */
package com.raldator.androidapp.presentation.more

import android.widget.TextView
import app.remote.StubServer
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutDialog
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The real App's More screen: the user and franchise; the dashboard and help centre pages log in with the session's
 * token; chat support with the user logged in; record settings, switch franchise and log out open.
 */
@RunWith(AppTestRunner::class)
class MoreTest {

    @Test
    fun moreShowsTheUserAndOpensItsPagesScreensAndDialogs() {
        val driver = AppDriver(server)
        val main = driver.login("alex@northside.example")
        driver.click(main, R.id.fragment_item_more)
        assertEquals("Alex Morgan", main.findViewById<TextView>(R.id.titleView)!!.text)
        assertEquals("Northside Motors", main.findViewById<TextView>(R.id.subtitleView)!!.text)

        driver.click(main, R.id.thirdButton)
        // The expected address joins the server's url and the live session token. A server at url
        // U with token T gives U/token_login/T. The help page adds a page query to that same
        // address.
        val dashboard = "${server.url}/token_login/${driver.session.accessToken}"
        // nextStartedActivity takes each started intent off the queue, so each assertion reads the
        // activity started by the click just before it.
        assertEquals(dashboard, driver.nextStartedActivity().dataString)
        driver.click(main, R.id.fifthButton)
        assertEquals("$dashboard?page=help_hub", driver.nextStartedActivity().dataString)

        driver.click(main, R.id.sectionLayout)
        // The chat entry must log the user in before starting the messenger, so the logged-in id
        // is checked before the started activity.
        assertEquals("1", Intercom.client().loggedInUserId)
        assertEquals(IntercomMessengerActivity::class.java.name, driver.nextStartedActivity().component?.className)

        driver.click(main, R.id.fourthButton)
        assertEquals(R.id.recordSettingsFragment, driver.destination(main, tabs = true))
        // Back returns from record settings to the More tab, so the next button click finds its
        // view there.
        main.onBackPressedDispatcher.onBackPressed()
        driver.click(main, R.id.secondButton)
        assertEquals(R.id.changeFranchiseDialog, driver.destination(main, tabs = true))
        // The franchise dialog is closed first, so the logout click reaches the More screen and
        // not the dialog.
        driver.click(main, R.id.closeButton)
        driver.click(main, R.id.firstButton)
        // The logout dialog is found as a fragment rather than by navigation destination.
        assertNotNull(driver.fragment(main, LogoutDialog::class.java))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
