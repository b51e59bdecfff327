package com.raldator.androidapp.presentation.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.remote.StubServer
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The real App against the server stand-in: the login screen, the web login's redirect, the main menu. */
@RunWith(AppTestRunner::class)
class WebLoginTest {

    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment)
            .navController.currentDestination?.id

    /** Runs the main looper while the app's requests go to the server, until the app starts an activity. */
    private fun nextStartedActivity(): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("no activity started")
    }

    @Test
    fun theRedirectWithTheServersTokenOpensTheMainMenu() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, destination(first))

        first.findViewById<View>(R.id.textView)!!.performClick()
        val web = Robolectric.buildActivity(LoginWebActivity::class.java, nextStartedActivity()).setup()
        assertTrue(nextStartedActivity().dataString!!.startsWith("${server.url}/session/mobile_login"))

        val token = server.login("alex@northside.example")
        web.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("com.raldator.androidapp://auth/session/oidc_mobile_token?access_token=$token&userid=1")))
        val restart = nextStartedActivity()

        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainMenuFragment, destination(main))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
