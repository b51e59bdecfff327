package app.analytics

import android.content.Intent
import android.os.Looper
import android.util.Log
import app.injection.AppComponent
import app.remote.StubServer
import app.usecase.LoginUseCase
import app.usecase.UpdateDeviceIdParams
import com.raldator.androidapp.App
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.presentation.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Analytics and crash reporting, as Firebase logs them (setprop log.tag.FA / FirebaseCrashlytics VERBOSE): login sets
 * the user id, screens are logged, and a push whose handling fails is recorded as a non-fatal report.
 */
@RunWith(AppTestRunner::class)
class AnalyticsAndCrashReportingTest {

    private fun logged(tag: String, vararg parts: String) =
        ShadowLog.getLogsForTag(tag).any { entry -> parts.all { it in entry.msg } }

    /** Runs the main looper while Firebase's threads work, until [done] (false when it never is). */
    private fun until(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun loginSetsTheUserIdScreensAreLoggedAndAFailedPushIsReported() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE)
        val app = RuntimeEnvironment.getApplication()
        until { logged("FA", "Connected to service") }
        val component = (app as App).generatedComponent() as AppComponent
        runBlocking {
            LoginUseCase(component.feedRepositoryProvider.get(), component.sessionManagerProvider.get(), component.appModule,
                component.pushManagerProvider.get(), component.analyticsTrackerProvider.get())
                .getSource(UpdateDeviceIdParams(1, server.login("alex@northside.example")))
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // a message push without its message: the extension's handling fails and reports it
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("grp", "message").putExtra("custom", """{"i":"1","a":{"customer_id":1}}"""))

        val done = until {
            logged("FA", "Setting user property: user_id(_id), 1") &&
                logged("FA", "Logging event: origin=app,name=OPEN_SCREEN", "NAME=MAIN MENU") &&
                logged("FirebaseCrashlytics", "Persisting non-fatal event")
        }
        assertTrue(ShadowLog.getLogs().filter { it.tag == "FA" || it.tag == "FirebaseCrashlytics" }.map { it.msg }.toString(), done)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().asAppServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
