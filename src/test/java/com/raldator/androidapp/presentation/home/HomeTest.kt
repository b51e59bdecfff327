/*
 * Logs into the app through AppDriver for two users against one StubServer, which is started
 * before the class and closed after it. One user's franchise is expected to show the home text and
 * the live-stream and stats buttons. The other's franchise is expected to show the repair-orders
 * button and neither of the others. idleUntil returns whether its condition came true, so each
 * wait sits inside assertTrue. destination with tabs = true reads where navigation inside the tabs
 * ended.
 */
package com.raldator.androidapp.presentation.home

import android.view.View
import android.widget.TextView
import app.remote.StubServer
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The real App's home against the server: the user's home text, the franchise's live stream and the stats; a
 * franchise with multi-point inspections gets the repair orders instead of the text and the stats.
 */
@RunWith(AppTestRunner::class)
class HomeTest {

    @Test
    fun homeShowsTheServersTextAndOpensTheLiveStreamAndTheStats() {
        val driver = AppDriver(server)
        val main = driver.login("jordan@riverside.example")
        val message = main.findViewById<TextView>(R.id.textMessage)!!
        // Requires both the exact text and the view being shown before the test goes on.
        assertTrue(driver.idleUntil { message.text == "Riverside: beat last week's video count!" && message.isShown })
        assertFalse(main.findViewById<View>(R.id.buttonTalneNo)!!.isShown)

        driver.click(main, R.id.buttonLiveStream)
        // The live-stream button is expected to start an activity whose data is the franchise's
        // stream address.
        assertEquals("https://live.example/riverside", driver.nextStartedActivity().dataString)
        driver.click(main, R.id.buttonStats)
        assertEquals(R.id.statsFragment, driver.destination(main, tabs = true))
    }

    @Test
    fun aFranchiseWithInspectionsShowsRepairOrdersInsteadOfTheTextAndStats() {
        val driver = AppDriver(server)
        val main = driver.login("alex@northside.example")
        assertTrue(driver.idleUntil { main.findViewById<View>(R.id.buttonTalneNo)!!.isShown })
        assertFalse(main.findViewById<View>(R.id.buttonStats)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.textMessage)!!.isShown)

        driver.click(main, R.id.buttonTalneNo)
        assertEquals(R.id.talneNoFragment, driver.destination(main, tabs = true))
    }

    companion object {
        /**
         * Shared by both tests, so both logins go to the same server instance.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
