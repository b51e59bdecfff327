/*
 * Tests that an expired token ends the session in the real App, against a StubServer whose tokens
 * last 1 s. After login the test waits past that lifetime and opens customers, which restarts an
 * activity. The test starts that activity itself and checks it shows session-expired. The screen's
 * button leads to login, after which the session has no user id and is no longer marked expired.
 */
package com.raldator.androidapp.presentation.session_expired

import app.remote.StubServer
import com.raldator.androidapp.AppDriver
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The real App against a server whose tokens last 1 s: a 401 ends the session, its screen leads to login. */
@RunWith(AppTestRunner::class)
class SessionExpiredTest {

    @Test
    fun aRejectedTokenShowsSessionExpiredAndItsButtonGoesToLogin() {
        val driver = AppDriver(server)
        val main = driver.login("alex@northside.example")
        // 1500 ms is longer than the server's 1 s token lifetime, so the next request is rejected.
        Thread.sleep(1500)

        driver.click(main, R.id.fragment_item_customers)
        // The restart is only recorded, so the driver starts the next recorded activity itself.
        val restarted = driver.start(driver.nextStartedActivity())

        assertEquals(R.id.sessionExpiredFragment, driver.destination(restarted))
        driver.click(restarted, R.id.button)
        assertEquals(R.id.loginFragment, driver.destination(restarted))
        assertFalse(driver.session.hasUserId())
        assertFalse(driver.session.isSessionExpired)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer(10, "--token-ttl", "1").asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
