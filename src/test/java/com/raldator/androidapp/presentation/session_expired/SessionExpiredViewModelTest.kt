package com.raldator.androidapp.presentation.session_expired

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.core.SessionStore
import app.model.Session
import app.resources.ResourceHelper
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Logging in again from the session expired screen clears the expired session, then goes to the login screen. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionExpiredViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = SessionStore(
        app.getSharedPreferences("session-expired-test", Context.MODE_PRIVATE), ResourceHelper(), db, NoAnalytics()
    )

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        db.close()
    }

    @Test
    fun loggingInAgainClearsTheExpiredSessionAndGoesToLogin() = runTest {
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        store.attachSession(
            Session(
                42, UserType.SALES_PERSON, "Ann", "Lee", "ann@example.com", "555", "tok", emptyList(), "",
                linkedMapOf(), 3, "North", false, true, emptyList(), false, false, emptyList(), false, false, false,
                false, false, "", false, false
            )
        )
        store.endSession()
        val viewModel = SessionExpiredViewModel(SessionExpiredViewModel.Services(store))
        val sideEffect = async(UnconfinedTestDispatcher(testScheduler)) { viewModel.sideEffects.first() }

        viewModel.onEvent(SessionExpiredEvent.NavigateToLogin)

        assertEquals(SessionExpiredSideEffect.NavigateToLogin, sideEffect.await())
        assertFalse(store.session.value.hasUserId())
        assertFalse(store.session.value.isSessionExpired)
    }

    private class NoAnalytics : AnalyticsLogger {
        override fun setUserIdentifier(userId: Long) {}
        override fun openScreen(screenName: String) {}
        override fun openDialog(name: String) {}
        override fun closeDialog(name: String) {}
        override fun logEvent(name: String, params: Map<String, String>?) {}
        override fun logEventWithDescription(name: String, description: String, params: Map<String, String>?) {}
        override fun flush() {}
        override fun log(logMessage: String) {}
        override fun recordException(throwable: Exception, params: LinkedHashMap<String, String>) {}
    }
}
