/*
 * Checks SessionStore against real SharedPreferences and an in-memory Room database. Attaching a
 * session stores it, reports its user id to analytics and is still there for a fresh store. A
 * blank token keeps the stored one. Ending only flags the session as expired, while starting
 * clears the user and flushes analytics once.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.model.Session
import app.model.VideoLanguage
import app.resources.ResourceHelper
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("session-test", Context.MODE_PRIVATE)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The fake defined below records the last user id it was given and counts flushes; its other
     * logger calls do nothing.
     */
    private val analytics = Analytics()
    private val store = SessionStore(prefs, ResourceHelper(), db, analytics)

    private val user = Session(
        42, UserType.SERVICE_ADVISOR, "Ann", "Lee", "ann@example.com", "555", "tok",
        listOf("Walkaround", "Service"), "Sales", linkedMapOf(7L to "Bo"), 3, "North",
        false, true, listOf("facebook"), true, false, listOf(VideoLanguage("English", "en")),
        true, true, false, false, true, "https://review", true, false
    )

    @After
    fun tearDown() = db.close()

    @Test
    fun anAttachedSessionIsStoredAndReadBack() {
        store.attachSession(user)

        assertEquals(user, store.session.value)
        // A second store built over the same preferences and database reads back the same session,
        // so attaching persists it and does not just set the in-memory value.
        assertEquals(user, SessionStore(prefs, ResourceHelper(), db, analytics).session.value)
        assertEquals(42L, analytics.userId)
    }

    @Test
    fun aBlankTokenKeepsTheStoredOne() {
        store.attachSession(user)
        // The update carries a blank token and franchise id 4: the token stays tok while the
        // franchise id still changes.
        store.attachSession(user.copy(accessToken = "", franchiseId = 4))

        assertEquals("tok", store.session.value.accessToken)
        assertEquals(4L, store.session.value.franchiseId)
    }

    @Test
    fun endingOnlyMarksTheSessionExpiredAndStartingClearsIt() {
        store.attachSession(user)

        // Ending keeps user id 42 and only sets the expired flag.
        store.endSession()
        assertTrue(store.session.value.isSessionExpired)
        assertEquals(42L, store.session.value.userId)

        // Starting clears the user id and the expired flag; across ending and starting, analytics
        // is flushed exactly once.
        store.startSession()
        assertFalse(store.session.value.hasUserId())
        assertFalse(store.session.value.isSessionExpired)
        assertEquals(1, analytics.flushes)
    }

    private class Analytics : AnalyticsLogger {
        var userId = 0L
        var flushes = 0
        override fun setUserIdentifier(userId: Long) { this.userId = userId }
        override fun flush() { flushes++ }
        override fun openScreen(screenName: String) = Unit
        override fun openDialog(name: String) = Unit
        override fun closeDialog(name: String) = Unit
        override fun logEvent(name: String, params: Map<String, String>?) = Unit
        override fun logEventWithDescription(name: String, description: String, params: Map<String, String>?) = Unit
        override fun log(logMessage: String) = Unit
        override fun recordException(throwable: Exception, params: LinkedHashMap<String, String>) = Unit
    }
}
