package com.raldator.androidapp

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponent
import app.injection.BaseApplication
import app.model.Session
import app.remote.StubServer
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the real App in the tests as a user does (AppTestRunner, the server stand-in named by raldator.server):
 * the web login, clicks, the destinations of the activity's host and of the main menu's tab host. The notification
 * permission counts as granted, so that the app's request for it does not come between the activities it starts.
 */
class AppDriver(private val server: StubServer) {
    private val app = RuntimeEnvironment.getApplication()

    init {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The App's object graph (its session store, database ...). */
    val component get() = (app as BaseApplication).generatedComponent() as AppComponent

    val session: Session get() = component.sessionManagerProvider.get().session.value

    /** Runs the main looper while the app's requests go to the server, until [done] holds (10 s at most). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The next activity the app starts (an intent of its own or one for outside, like a Custom Tab). */
    fun nextStartedActivity(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent ?: error("no activity started")
    }

    fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idleUntil { true } }

    /** The web login of [email] from the login screen; returns the MainActivity that the login restarts. */
    fun login(email: String): MainActivity {
        start().findViewById<View>(R.id.textView)!!.performClick()
        val web = Robolectric.buildActivity(LoginWebActivity::class.java, nextStartedActivity()).setup()
        nextStartedActivity() // the login page in a Custom Tab
        web.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.loginRedirect(email))))
        return start(nextStartedActivity())
    }

    /** The current destination of the activity's host, or with [tabs] of the main menu's tab host. */
    fun destination(activity: FragmentActivity, tabs: Boolean = false): Int? =
        fragments(activity).filterIsInstance<NavHostFragment>()
            .firstOrNull { it.id == if (tabs) R.id.navigation_host_fragment else R.id.root_fragments }
            ?.navController?.currentDestination?.id

    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? =
        fragments(activity).filterIsInstance(type).firstOrNull()

    /** The visible view [id] of the activity's window, or of a dialog fragment shown over it. */
    fun view(activity: FragmentActivity, id: Int): View {
        val dialogs = fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        return (dialogs.reversed() + activity.window.decorView).firstNotNullOfOrNull { root ->
            root.findViewById<View>(id)?.takeIf { it.isShown }
        } ?: error("no visible view ${app.resources.getResourceEntryName(id)}")
    }

    fun click(activity: FragmentActivity, id: Int) {
        view(activity, id).performClick()
        idleUntil { true }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }
        return all(activity.supportFragmentManager.fragments)
    }
}
